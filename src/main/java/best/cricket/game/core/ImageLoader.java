package best.cricket.game.core;

import best.cricket.game.screen.BackgroundActor;
import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.async.AsyncTask;

/**
 * The executor has a single thread, so tasks run one after another. Each task only sends a request
 * and returns; the image arrives later through the listener.
 */
public class ImageLoader {

    public static AsyncExecutor taskQueue;

    static {
        taskQueue = new AsyncExecutor(1);
    }

    /**
     * A null url or target does nothing at all.
     */
    public static void loadImage(final String url, final com.badlogic.gdx.f.a.b.e_2 target) {
        if (url != null && target != null) {
            AsyncTask task = new AsyncTask() {
                @Override
                public Object call() {
                    return fetchImage();
                }

                public com.badlogic.gdx.f.a.b.e_2 fetchImage() {

                    com.badlogic.gdx.Net.HttpRequest httpRequest = new com.badlogic.gdx.Net.HttpRequest("GET");
                    httpRequest.a(url);
                    httpRequest.a(true);
                    com.badlogic.gdx.Net.HttpResponseListener httpResponseListener = new com.badlogic.gdx.Net.HttpResponseListener() {
                        @Override
                        public void handleHttpResponse(com.badlogic.gdx.Net.HttpResponse httpResponse) {
                            final int statusCode = httpResponse.c().a();
                            // Only status 200 is applied. Other statuses and failed() leave the
                            // target unchanged, with no retry.
                            if (statusCode == 200) {
                                final byte[] bytes = httpResponse.a();
                                // The bytes are read on the network thread. The Texture is built
                                // inside postRunnable because GL textures must be created on the
                                // render thread.
                                com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {

                                    @Override
                                    public void run() {
                                        Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
                                        Texture texture = new Texture(pixmap);
                                        pixmap.dispose();
                                        // A new Texture is created on each load and handed to the
                                        // drawable; this class keeps no reference to it.
                                        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new TextureRegion(texture));
                                        target.a(drawable);
                                    }
                                });
                            }

                        }

                        @Override
                        public void failed(Throwable t) {
                        }
                    };
                    com.badlogic.gdx.Gdx.net.sendHttpRequest(httpRequest, httpResponseListener);
                    // Returns right after sending, before any response has arrived.
                    return target;
                }
            };
            taskQueue.submit(task);
        }
    }

    /**
     * Same flow as loadImage, but the Texture is handed to the actor instead.
     */
    public static void loadTexture(final String url, final BackgroundActor actor) {
        if (url != null && actor != null) {
            AsyncTask task = new AsyncTask() {
                @Override
                public Object call() {
                    return fetchTexture();
                }

                public BackgroundActor fetchTexture() {

                    com.badlogic.gdx.Net.HttpRequest httpRequest = new com.badlogic.gdx.Net.HttpRequest("GET");
                    httpRequest.a(url);
                    httpRequest.a(true);
                    com.badlogic.gdx.Net.HttpResponseListener httpResponseListener = new com.badlogic.gdx.Net.HttpResponseListener() {
                        @Override
                        public void handleHttpResponse(com.badlogic.gdx.Net.HttpResponse httpResponse) {
                            final int statusCode = httpResponse.c().a();
                            if (statusCode == 200) {
                                final byte[] bytes = httpResponse.a();
                                com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {

                                    @Override
                                    public void run() {
                                        Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
                                        Texture texture = new Texture(pixmap);
                                        actor.setTexture(texture);
                                        pixmap.dispose();
                                    }
                                });
                            }
                        }

                        @Override
                        public void failed(Throwable t) {
                        }
                    };
                    com.badlogic.gdx.Gdx.net.sendHttpRequest(httpRequest, httpResponseListener);
                    return actor;
                }
            };
            taskQueue.submit(task);
        }
    }
}
