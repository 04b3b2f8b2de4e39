package best.cricket.game.screen;

public class SettingsData {
    /**
     * Starts false, so a new instance is disabled until setEnabled(true) is called.
     */
    private boolean enabled;
    private String label;
    private String hint;
    private String icon;

    public SettingsData() {
    }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setLabel(String label) { this.label = label; }

    public void setHint(String hint) { this.hint = hint; }

    public void setIcon(String icon) { this.icon = icon; }
}
