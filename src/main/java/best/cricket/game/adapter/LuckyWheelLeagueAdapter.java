/*
 * Binds lucky-wheel league records to rows of lucky_wheel_league_item in an Android list. For each
 * position, getView reuses or inflates a row, with its child views cached in a holder kept as the
 * tag. It then sets the picture, name and rank, either the score or a playing label, and a wheel
 * badge on rank 1 rows. The badge image depends on flags of the shared GameState.userProfile,
 * which must be set before binding. The context must be an AndroidLauncher, since creating a row
 * casts it to read the display density.
 */
package best.cricket.game.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.screen.Record;
import best.cricket.game.data.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.squareup.picasso.Picasso;

public class LuckyWheelLeagueAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private Array<Record> items;

    private boolean showSelf;


    public LuckyWheelLeagueAdapter(Context context, Array<Record> items, boolean showSelf) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;

        this.showSelf = showSelf;
    }

    @Override
    public int getCount() {
        // An empty array gives no rows.
        return items.size;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LuckyWheelLeagueViewHolder holder;
        if (convertView == null) {

            // A null parent means the root's XML layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.lucky_wheel_league_item, null);
            holder = new LuckyWheelLeagueViewHolder();

            holder.guestImage = (ImageView) convertView.findViewById(R.id.iv_guest);
            holder.profileImage = (ImageView) convertView.findViewById(R.id.iv_profile);
            holder.life1Image = (ImageView) convertView.findViewById(R.id.ivLife1);
            holder.life2Image = (ImageView) convertView.findViewById(R.id.ivLife2);
            holder.luckyWheelImage = (ImageView) convertView.findViewById(R.id.iv_luckyWheel);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            holder.playingText = (TextView) convertView.findViewById(R.id.tv_playing);
            holder.rankText = (TextView) convertView.findViewById(R.id.tvRank);
            holder.lifeLayout = (LinearLayout) convertView.findViewById(R.id.ll_life);
            holder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.rl_detail);

            // Density is logged once per created row, not once per bind.
            reportDeviceDensity(holder);

            convertView.setTag(holder);
        } else {
            holder = (LuckyWheelLeagueViewHolder) convertView.getTag();
        }

        final Record record = items.get(position);

        // Life icons are looked up, but this section is hidden on each bind.
        holder.lifeLayout.setVisibility(View.INVISIBLE);

        // Without an image URL, the guest image is shown instead of a Picasso load.
        if (record.getImageUrl() != null) {

            holder.guestImage.setVisibility(View.INVISIBLE);
            holder.profileImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(record.getImageUrl()).placeholder(context.getResources().getDrawable(R.drawable.friends_image)).into(holder.profileImage);
        } else {
            holder.guestImage.setVisibility(View.VISIBLE);
            holder.profileImage.setVisibility(View.INVISIBLE);
        }

        // The current user's row uses my_details, and other rows are reset to tile.
        if (record.isCurrentUser()) {
            holder.detailLayout.setBackgroundResource(R.drawable.my_details);
        } else {
            holder.detailLayout.setBackgroundResource(R.drawable.tile);
        }

        holder.nameText.setText(record.getName());
        holder.rankText.setText(record.getRank() + "");

        // When isPlaying is true, the playing label replaces the score. Both views are switched on
        // each bind, since a recycled row may hold the opposite state.
        if (!record.isPlaying()) {
            holder.playingText.setVisibility(View.GONE);
            holder.scoreText.setVisibility(View.VISIBLE);
            // For example, score 12 with rate 80 shows "12 (S/R:80)".
            holder.scoreText.setText(record.getScore() + " (S/R:" + record.getStrikeRate() + ")");
        } else {
            holder.playingText.setVisibility(View.VISIBLE);
            holder.scoreText.setVisibility(View.GONE);
        }

        // Only rows whose rank is exactly 1 get the badge. Every other row sets it GONE, which
        // clears any badge left on a recycled view.
        if (record.getRank() == 1) {
            holder.luckyWheelImage.setVisibility(View.VISIBLE);

            // The whole test is true exactly when isPaypalUser is true, because the inner part
            // then always holds; a user with only isPaytmUser gets the life badge.
            if (GameState.userProfile.isPaypalUser() && (GameState.userProfile.isPaytmUser() || GameState.userProfile.isPaypalUser())) {
                holder.luckyWheelImage.setBackgroundResource(R.drawable.lucky_wheel_paytm);
            } else {
                holder.luckyWheelImage.setBackgroundResource(R.drawable.lucky_wheel_life);
            }
        } else {
            holder.luckyWheelImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Logs a density label through Gdx.app.error for three buckets; the cast needs context to be
     * an AndroidLauncher.
     */
    private void reportDeviceDensity(LuckyWheelLeagueViewHolder holder) {

        //Density

        DisplayMetrics metrics = new DisplayMetrics();
        (((AndroidLauncher) context)).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int density = metrics.densityDpi;

        if (density == DisplayMetrics.DENSITY_XXHIGH) {

            Gdx.app.error("device_type", "xxhd");

        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            Gdx.app.error("device_type", "xhd");
        } else if (density == DisplayMetrics.DENSITY_HIGH) {
            Gdx.app.error("device_type", "hd");
        }
    }

    /**
     * Caches the child views found when the row is created.
     */
    static class LuckyWheelLeagueViewHolder {

        ImageView profileImage, guestImage, life1Image, life2Image, luckyWheelImage;
        TextView nameText, scoreText, rankText, playingText;

        LinearLayout lifeLayout;
        RelativeLayout detailLayout;


    }
}
