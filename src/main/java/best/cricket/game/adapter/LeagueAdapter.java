/*
 * Binds league records to rows of the league_item layout in an Android list, showing picture,
 * name, rank, heart prize, and score with strike rate. getView inflates a row only when none is
 * recycled and keeps the looked-up child views in a holder set as the view's tag. It then rebinds
 * every view it toggles from the record at that position. Life icons are looked up, but the life
 * section is hidden on each bind. The context must be an AndroidLauncher, because creating a row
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

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.squareup.picasso.Picasso;

public class LeagueAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Read on each getCount and getView call; the adapter keeps the caller's array, not a copy.
     */
    private Array<Record> items;

    public LeagueAdapter(Context context, Array<Record> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size;
    }

    @Override
    public Object getItem(int position) {
        // The boxed position is returned instead of the Record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LeagueViewHolder holder;
        if (convertView == null) {

            // Inflated without a parent, so the root's layout_ attributes are dropped.
            convertView = inflater.inflate(R.layout.league_item, null);
            holder = new LeagueViewHolder();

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

            // Runs once per created row view; recycled rows skip it.
            reportDeviceDensity(holder);

            convertView.setTag(holder);
        } else {
            holder = (LeagueViewHolder) convertView.getTag();
        }

        final Record record = items.get(position);

        // Hidden on every bind, so no row shows lives, even when a view is reused.
        holder.lifeLayout.setVisibility(View.INVISIBLE);

        // Without an image URL the guest image shows; INVISIBLE keeps the other view's space.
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
        // The empty string turns the int into text; setText(int) would treat the number as a
        // resource id.
        holder.rankText.setText(record.getRank() + "");

        // Only a positive prize shows the heart box; zero or less makes it GONE, so it takes no
        // space.
        if (record.getPrize() > 0) {
            holder.prizeLayout.setVisibility(View.VISIBLE);
            holder.prizeImage.setImageResource(R.drawable.big_heart);

            holder.prizeText.setText(record.getPrize() + "");
        } else {
            holder.prizeLayout.setVisibility(View.GONE);
        }


        // Strike rate is always shown, so score 30 with rate 0 reads "30 (S/R:0)".
        holder.scoreText.setText(record.getScore() + " (S/R:" + record.getStrikeRate() + ")");

        return convertView;
    }

    /**
     * Logs a density label via Gdx.app.error for the xxhigh, xhigh and high buckets; other values
     * log nothing.
     */
    private void reportDeviceDensity(LeagueViewHolder holder) {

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
     * Child views are cached once per created row.
     */
    static class LeagueViewHolder {

        ImageView profileImage, guestImage, life1Image, life2Image, prizeImage;
        TextView nameText, scoreText, rankText, prizeText;

        LinearLayout lifeLayout, prizeLayout;
        RelativeLayout detailLayout;


    }
}
