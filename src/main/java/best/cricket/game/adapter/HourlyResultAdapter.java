/*
 * Binds a user's hourly league results into an Android list, one Stats entry per row of
 * hourly_result_item, and opens HourlyLeagueDialog for a tapped entry. getView reuses a recycled
 * row when given one; otherwise it inflates a row and stores a holder of its child views as the
 * tag. It then fills the date, picture, name, rank, prize and score. GameState.userProfile must be
 * set before binding. The context must be an AndroidLauncher, because creating a row casts it to
 * read the display density.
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
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.dialog.HourlyLeagueDialog;
import best.cricket.game.screen.Stats;
import best.cricket.game.data.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lists hourly results for the current user. Name and picture come from GameState.userProfile on every row;
 * only date, rank, prize and score vary per entry.
 */
public class HourlyResultAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private Array<Stats> items;


    public HourlyResultAdapter(Context context, Array<Stats> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // Zero entries give an empty list.
        return items.size;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the Stats entry, and the ids below are positions too.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HourlyResultViewHolder holder;
        if (convertView == null) {

            // A null parent leaves the root's XML layout_ attributes unapplied.
            convertView = inflater.inflate(R.layout.hourly_result_item, null);
            holder = new HourlyResultViewHolder();

            holder.guestImage = (ImageView) convertView.findViewById(R.id.iv_guest);
            holder.profileImage = (ImageView) convertView.findViewById(R.id.iv_profile);
            holder.prizeImage = (ImageView) convertView.findViewById(R.id.ivPrize);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            holder.prizeText = (TextView) convertView.findViewById(R.id.tv_prize);
            holder.rankText = (TextView) convertView.findViewById(R.id.tvRank);
            holder.idText = (TextView) convertView.findViewById(R.id.tv_id);
            holder.prizeLayout = (LinearLayout) convertView.findViewById(R.id.ll_prize);

            // Logs the display density once per newly created row, not once per bind.
            reportDeviceDensity(holder);

            convertView.setTag(holder);
        } else {
            holder = (HourlyResultViewHolder) convertView.getTag();
        }

        final Stats stats = items.get(position);

        // getCreatedTime is read as milliseconds since the epoch. The pattern gives day, short month
        // name, year and a 12-hour hour with AM/PM, without minutes, in the default locale and
        // time zone.
        Date date = new Date(stats.getCreatedTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh a");
        String formattedDate = sdf.format(date);

        holder.idText.setText(formattedDate);

        // The avatar choice is the same on every row, since it reads only the shared profile; a
        // null URL falls back to the guest image.
        if (GameState.userProfile.getAvatarUrl() != null) {
            holder.guestImage.setVisibility(View.INVISIBLE);
            holder.profileImage.setVisibility(View.VISIBLE);

            Picasso.with(context)
                    .load(GameState.userProfile.getAvatarUrl())
                    .placeholder(context.getResources().getDrawable(R.drawable.friends_image))
                    .into(holder.profileImage);
        } else {
            holder.guestImage.setVisibility(View.VISIBLE);
            holder.profileImage.setVisibility(View.INVISIBLE);
        }

        holder.nameText.setText(GameState.userProfile.getName());
        // The rank column shows getRank.
        holder.rankText.setText(stats.getRank() + "");

        // The heart prize box appears only for a positive prize; otherwise it is GONE and takes no
        // space.
        if (stats.getPrize() > 0) {
            holder.prizeLayout.setVisibility(View.VISIBLE);

            holder.prizeImage.setImageResource(R.drawable.big_heart);

            holder.prizeText.setText(stats.getPrize() + "");
        } else {
            holder.prizeLayout.setVisibility(View.GONE);
        }


        // For example, score 3 and strikeRate 27 render as "3 (S/R:27)".
        holder.scoreText.setText(stats.getScore() + " (S/R:" + stats.getStrikeRate() + ")");

        // A new listener replaces the old one on each bind, so a recycled row opens the dialog for
        // the entry it now shows. stats is final so that the anonymous class can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes this entry's daily and hourly league ids.
                new HourlyLeagueDialog(context, stats.getDailyLeagueId(), stats.getHourlyLeagueId(), true).show();
            }
        });

        return convertView;
    }

    /**
     * Logs a density label through Gdx.app.error for the xxhigh, xhigh and high buckets only; the
     * cast fails unless context is an AndroidLauncher.
     */
    private void reportDeviceDensity(HourlyResultViewHolder holder) {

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
     * Holds the child views found once per created row, and they are reused on every later bind.
     */
    static class HourlyResultViewHolder {

        ImageView profileImage, guestImage, prizeImage;
        TextView nameText, scoreText, rankText, prizeText, idText;

        LinearLayout prizeLayout;

    }
}
