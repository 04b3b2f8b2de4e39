// Stand-in for the Android support library's AlertDialog: the framework AlertDialog, built by a
// Builder.
package android.support.v7.app;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(android.content.Context context) {
        super(context);
    }

    public static class Builder {
        private final android.content.Context context;
        private java.lang.CharSequence message;
        private java.lang.CharSequence positiveText;
        private android.content.DialogInterface.OnClickListener positiveListener;
        private java.lang.CharSequence negativeText;
        private android.content.DialogInterface.OnClickListener negativeListener;

        public Builder(android.content.Context context) {
            this.context = context;
        }

        public Builder setMessage(java.lang.CharSequence p0) {
            message = p0;
            return this;
        }

        public Builder setPositiveButton(java.lang.CharSequence p0, android.content.DialogInterface.OnClickListener p1) {
            positiveText = p0;
            positiveListener = p1;
            return this;
        }

        public Builder setNegativeButton(java.lang.CharSequence p0, android.content.DialogInterface.OnClickListener p1) {
            negativeText = p0;
            negativeListener = p1;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setMessage(message);
            if (positiveText != null) {
                dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
