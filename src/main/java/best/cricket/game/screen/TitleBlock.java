/*
 * Holds three independent strings for a title, subtitle and caption; each starts null and is
 * stored and returned unchanged.
 */
package best.cricket.game.screen;

public class TitleBlock {
    private String title;
    private String subtitle;
    private String caption;

    public TitleBlock() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
