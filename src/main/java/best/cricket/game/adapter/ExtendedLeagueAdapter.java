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

/**
 * League rows that add money prizes and a lives indicator. It inflates the same league_item layout
 * as LeagueAdapter and fills every view on each bind, because rows are recycled.
 */
public class ExtendedLeagueAdapter extends BaseAdapter {

    private boolean highlight;
    private Context context;
    private LayoutInflater inflater;
    private Array<Record> items;
    private String leagueType;
    private int rank;

    public ExtendedLeagueAdapter(Context context, Array<Record> items, int leagueId, String label, boolean highlight) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.rank = leagueId;
        this.leagueType = label;
        this.highlight = highlight;
    }

    @Override
    public int getCount() {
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

        ExtendedLeagueViewHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.league_item, null);
            holder = new ExtendedLeagueViewHolder();

            holder.guestImage = (ImageView) convertView.findViewById(R.id.iv_guest);
            holder.profileImage = (ImageView) convertView.findViewById(R.id.iv_profile);
            holder.life1Image = (ImageView) convertView.findViewById(R.id.ivLife1);
            holder.life2Image = (ImageView) convertView.findViewById(R.id.ivLife2);
            holder.prizeImage = (ImageView) convertView.findViewById(R.id.ivPrize);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            holder.prizeText = (TextView) convertView.findViewById(R.id.tv_prize);
            holder.rankText = (TextView) convertView.findViewById(R.id.tvRank);
            holder.lifeLayout = (LinearLayout) convertView.findViewById(R.id.ll_life);
            holder.prizeLayout = (LinearLayout) convertView.findViewById(R.id.ll_prize);
            holder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.rl_detail);

            reportDeviceDensity(holder);

            convertView.setTag(holder);
        } else {
            holder = (ExtendedLeagueViewHolder) convertView.getTag();
        }

        final Record record = items.get(position);

        // A non-null note is used as the profile image URL; null shows the guest image instead.
        if (record.getImageUrl() != null) {

            holder.guestImage.setVisibility(View.INVISIBLE);
            holder.profileImage.setVisibility(View.VISIBLE);
            Picasso.with(context).load(record.getImageUrl()).placeholder(context.getResources().getDrawable(R.drawable.friends_image)).into(holder.profileImage);
        } else {
            holder.guestImage.setVisibility(View.VISIBLE);
            holder.profileImage.setVisibility(View.INVISIBLE);
        }

        if (record.isCurrentUser()) {
            holder.detailLayout.setBackgroundResource(R.drawable.my_details);
        } else {

            holder.detailLayout.setBackgroundResource(R.drawable.tile);
        }

        holder.nameText.setText(record.getName());
        holder.rankText.setText(record.getRank() + "");

        // The prize source is picked in a fixed order: slot if the user is a PayPal user, then
        // level if the user is a Paytm user, then priority as hearts. The first match wins, so an
        // entry with both slot and priority shows only the slot while that flag holds. If none
        // match, the box is GONE.
        if (record.getPaypalPrize() > 0 && GameState.userProfile.isPaypalUser()) {
            holder.prizeLayout.setVisibility(View.VISIBLE);
            holder.prizeImage.setImageResource(R.drawable.paytm_money);

            holder.prizeText.setText(record.getPaypalPrize() + "");
        } else if (record.getPaytmPrize() > 0 && GameState.userProfile.isPaytmUser()) {
            holder.prizeLayout.setVisibility(View.VISIBLE);
            holder.prizeImage.setImageResource(R.drawable.paytm_money);

            holder.prizeText.setText(record.getPaytmPrize() + "");
        } else if (record.getPrize() > 0) {
            holder.prizeLayout.setVisibility(View.VISIBLE);
            holder.prizeImage.setImageResource(R.drawable.big_heart);

            holder.prizeText.setText(record.getPrize() + "");
        } else {
            holder.prizeLayout.setVisibility(View.GONE);
        }

        // A weight of zero or less drops the strike-rate suffix. Frame 45 with weight 0 shows
        // "45"; with weight 120 it shows "45 (S/R:120)".
        if (record.getStrikeRate() > 0) {
            holder.scoreText.setText(record.getScore() + " (S/R:" + record.getStrikeRate() + ")");
        } else {
            holder.scoreText.setText(record.getScore() + "");
        }

        // Depth drives the lives icons. A depth of 1 shows one icon, and any larger value shows
        // both, never more than two. Zero or below hides the lives area while keeping its space.
        int size = record.getLivesUsed();

        if (size > 0) {
            holder.lifeLayout.setVisibility(View.VISIBLE);

            // Both icons are set in each branch because a recycled row may have had the other
            // state.
            if (record.getLivesUsed() == 1) {
                holder.life1Image.setVisibility(View.VISIBLE);
                holder.life2Image.setVisibility(View.INVISIBLE);
            } else {
                holder.life1Image.setVisibility(View.VISIBLE);
                holder.life2Image.setVisibility(View.VISIBLE);
            }

        } else {
            holder.lifeLayout.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Reports device_type only for high, extra-high and extra-extra-high density. Other densities
     * send nothing, and a non-AndroidLauncher context throws on the cast.
     */
    private void reportDeviceDensity(ExtendedLeagueViewHolder holder) {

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

    static class ExtendedLeagueViewHolder {

        ImageView profileImage, guestImage, life1Image, life2Image, prizeImage;
        TextView nameText, scoreText, rankText, prizeText;

        LinearLayout lifeLayout, prizeLayout;
        RelativeLayout detailLayout;


    }
}
