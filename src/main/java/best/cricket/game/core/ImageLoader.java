/*
 * Downloads an image over HTTP and shows it on a scene2d Image or a BackgroundActor without
 * blocking the render thread. Each request is queued on one shared single-thread executor, whose
 * task only starts the asynchronous libGDX request. The response listener then decodes the bytes
 * into a Texture on the render thread via postRunnable. Only status 200 changes the target; any
 * other status, or a failure, leaves it as it was.
 */
package best.cricket.game.core;

import best.cricket.game.screen.BackgroundActor;
import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.async.AsyncTask;

public class ImageLoader {

    /**
     * Has one worker thread, so queued loads start in the order they were submitted.
     */
    public static AsyncExecutor taskQueue;

    static {
        taskQueue = new AsyncExecutor(1);
    }

    public static void loadImage(final String url, final Image target) {
        // A null url or null target returns silently, and nothing is queued.
        if (url != null && target != null) {
            AsyncTask task = new AsyncTask() {
                @Override
                public Object call() {
                    return fetchImage();
                }

                public Image fetchImage() {

                    // A plain GET that follows redirects, so an image link that redirects still
                    // loads.
                    Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
                    httpRequest.setUrl(url);
                    httpRequest.setFollowRedirects(true);
                    Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
                        @Override
                        public void handleHttpResponse(Net.HttpResponse httpResponse) {
                            final int statusCode = httpResponse.getStatus().getStatusCode();
                            // Any other status is ignored, and the target keeps its current
                            // drawable.
                            if (statusCode == 200) {
                                // The body is read here on the network callback; only the GL work
                                // is deferred.
                                final byte[] bytes = httpResponse.getResult();
                                // Textures need the GL context, which exists only on the render
                                // thread, so decoding and upload happen in a posted Runnable.
                                Gdx.app.postRunnable(new Runnable() {

                                    @Override
                                    public void run() {
                                        Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
                                        // The texture is created from the pixmap's pixels before
                                        // the pixmap is disposed on the next line.
                                        Texture texture = new Texture(pixmap);
                                        pixmap.dispose();
                                        TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(texture));
                                        // Replaces the target's drawable. The new texture is
                                        // referenced only through this drawable.
                                        target.setDrawable(drawable);
                                    }
                                });
                            }

                        }

                        @Override
                        public void failed(Throwable t) {
                        }
                    };
                    // sendHttpRequest returns at once, so the worker task ends before the response
                    // arrives and the next queued load can start.
                    Gdx.net.sendHttpRequest(httpRequest, httpResponseListener);
                    return target;
                }
            };
            taskQueue.submit(task);
        }
    }

    /**
     * Same flow as loadImage, except that the raw Texture goes straight to the actor instead of
     * being wrapped in a drawable.
     */
    public static void loadTexture(final String url, final BackgroundActor actor) {
        if (url != null && actor != null) {
            AsyncTask task = new AsyncTask() {
                @Override
                public Object call() {
                    return fetchTexture();
                }

                public BackgroundActor fetchTexture() {

                    Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
                    httpRequest.setUrl(url);
                    httpRequest.setFollowRedirects(true);
                    Net.HttpResponseListener httpResponseListener = new Net.HttpResponseListener() {
                        @Override
                        public void handleHttpResponse(Net.HttpResponse httpResponse) {
                            final int statusCode = httpResponse.getStatus().getStatusCode();
                            if (statusCode == 200) {
                                final byte[] bytes = httpResponse.getResult();
                                Gdx.app.postRunnable(new Runnable() {

                                    @Override
                                    public void run() {
                                        Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
                                        Texture texture = new Texture(pixmap);
                                        // The actor receives the texture before the pixmap that
                                        // built it is disposed.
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
                    Gdx.net.sendHttpRequest(httpRequest, httpResponseListener);
                    return actor;
                }
            };
            taskQueue.submit(task);
        }
    }
}
