package best.cricket.game.screen;

public class Prompt {
    /**
     * Starts false, so a new instance is disabled until setEnabled(true) is called.
     */
    private boolean cancelable;
    private String title;
    private String message;
    private String imageUrl;

    public Prompt() {
    }

    public void setCancelable(boolean enabled) { this.cancelable = enabled; }

    public void setTitle(String label) { this.title = label; }

    public void setMessage(String hint) { this.message = hint; }

    public void setImageUrl(String icon) { this.imageUrl = icon; }
}
