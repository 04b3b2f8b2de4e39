// Stand-in for the Android support library's NotificationCompat: its Builder and styles hand on
// to the framework Notification.Builder and styles.
package android.support.v4.app;

public class NotificationCompat {

    public static class Builder {
        final android.app.Notification.Builder builder;

        public Builder(android.content.Context context, java.lang.String channelId) {
            builder = new android.app.Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(android.graphics.Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setColor(int argb) {
            builder.setColor(argb);
            return this;
        }

        public Builder setContentTitle(java.lang.CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(java.lang.CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentIntent(android.app.PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        @SuppressWarnings("deprecation")
        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setStyle(Style style) {
            builder.setStyle(style.style);
            return this;
        }

        public android.app.Notification build() {
            return builder.build();
        }
    }

    public abstract static class Style {
        final android.app.Notification.Style style;

        Style(android.app.Notification.Style style) {
            this.style = style;
        }
    }

    public static class BigPictureStyle extends Style {
        public BigPictureStyle() {
            super(new android.app.Notification.BigPictureStyle());
        }

        public BigPictureStyle bigPicture(android.graphics.Bitmap picture) {
            ((android.app.Notification.BigPictureStyle) style).bigPicture(picture);
            return this;
        }

        public BigPictureStyle setSummaryText(java.lang.CharSequence text) {
            ((android.app.Notification.BigPictureStyle) style).setSummaryText(text);
            return this;
        }
    }

    public static class BigTextStyle extends Style {
        public BigTextStyle(Builder builder) {
            super(new android.app.Notification.BigTextStyle(builder.builder));
        }

        public BigTextStyle bigText(java.lang.CharSequence text) {
            ((android.app.Notification.BigTextStyle) style).bigText(text);
            return this;
        }
    }
}
