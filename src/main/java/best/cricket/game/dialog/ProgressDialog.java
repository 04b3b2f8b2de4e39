/*
 * Shows an Android full-screen dialog with a rotating image and an optional message. onCreate
 * loads the layout, fully dims and blurs what lies behind it, makes its own background
 * transparent, blocks cancelling and then binds the views, which starts the spin. The window
 * starts out not focusable, and show() clears that flag only after copying the system UI
 * visibility of the launching activity's window.
 */
package best.cricket.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;

/**
 * Full-screen progress dialog with a spinning image.
 */
public class ProgressDialog extends Dialog {
	/**
	 * Only outerImage is passed to startSpin; the two inner images are just looked up.
	 */
	private ImageView outerImage, innerImage, innerImage2;
    private Context context;
    private String message;
    private TextView messageView;

    public ProgressDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
    }

    /**
     * The message is applied in bindViews, and only when it is not null.
     */
    public ProgressDialog(Context context, String message){
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.message = message;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progress_dialog);
        // A dim amount of 1.0 is the strongest dimming of whatever lies behind the dialog.
        float bgDimAmount = 1.0f;

        WindowManager.LayoutParams lp=getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        lp.dimAmount = bgDimAmount;
        getWindow().setAttributes(lp);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));// (kind of ) Hides dialog background
        // Neither the back key nor a touch outside closes the dialog; only code can dismiss it.
        setCancelable(false);
        bindViews();
    }

	private void bindViews() {
		outerImage = (ImageView) findViewById(R.id.ivOuter);
		innerImage = (ImageView) findViewById(R.id.ivInner);
        innerImage2 = (ImageView) findViewById(R.id.ivInner1);
		messageView = (TextView) findViewById(R.id.tvMessage);
		if (message != null) {
			messageView.setText(message);
		}
		startSpin(outerImage);

	}

	/**
	 * Call only after onCreate has bound messageView, because it is still null before that.
	 */
	public void setMessage(String string) {
		messageView.setText(string);
	}

	void startSpin(ImageView view) {
		// Rotates about the view's centre from 0 to 360 degrees over 30000 ms, repeating without
		// end. The linear interpolator keeps the speed even, at 12 degrees per second.
		RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
		rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setDuration(30000);
		view.startAnimation(rotateAnim);
	}

    @Override
	public void show() {
		super.show();
		// Set the dialog to immersive
        getWindow().getDecorView().setSystemUiVisibility(((AndroidLauncher) context).getWindow().getDecorView().getSystemUiVisibility());
		// Clear the not focusable flag from the window
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		
	}
}
