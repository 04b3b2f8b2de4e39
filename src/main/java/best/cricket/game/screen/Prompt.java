package best.cricket.game.screen;

public class Prompt {
    /**
     * Starts false, so a new instance is not cancelable until setCancelable(true) is called.
     */
    private boolean cancelable;
    private String title;
    private String message;
    private String imageUrl;

    public Prompt() {
    }

    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }

    public void setTitle(String title) { this.title = title; }

    public void setMessage(String message) { this.message = message; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
