/*
 * Sends this device's identity and push token to the device-data endpoint as form parameters. On
 * an HTTP 200 reply it records in the shared SettingsStore that the token has been sent.
 */
package best.cricket.game.fcm;

import android.content.Context;

import best.cricket.game.core.SettingsStore;
import best.cricket.game.data.ApiPaths;
import best.cricket.game.network.RequestSender;
import best.cricket.game.utils.AppUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.net.HttpURLConnection;
import java.util.HashMap;

public class DeviceRegistrar {

	private Context context;

	public DeviceRegistrar(Context context) {
		this.context = context;
	}

	public void registerDevice(String deviceToken, String instanceId) {

		// deviceType is always "ANDROID" and deviceId is derived from the stored context. The
		// token and instance id are posted exactly as passed, including null.
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("deviceType", "ANDROID");
		params.put("deviceId", AppUtils.getDeviceId(context));
		params.put("deviceToken", deviceToken);
		params.put("instanceId", instanceId);
		new RequestSender().post(new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				Gdx.app.error("Cash game device", httpResponse.getResultAsString());

				// Only status 200 sets the sent flag. Any other status, or a transport failure
				// reaching the empty failed(), leaves it as it was.
				if (httpResponse.getStatus().getStatusCode() == HttpURLConnection.HTTP_OK) {
					SettingsStore.getInstance().setSendToken(true);
				}
			}

			@Override
			public void failed(Throwable t) {
			}
		}, ApiPaths.baseUrlV1 + ApiPaths.deviceDataPath, params);
	}
}
