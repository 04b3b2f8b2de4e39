/*
 * Binds a user's lucky-wheel results into an Android list, one InningsInfo per row of
 * lucky_wheel_result_item, and opens LuckyWheelLeagueDialog for a tapped entry. getView reuses or
 * inflates a row and caches its child views in a holder kept as the tag. It then sets the date,
 * picture, name, rank, a rounded strike rate and the rank 1 badge. The shared
 * GameState.userProfile must be set before binding. The context must be an AndroidLauncher,
 * because creating a row casts it to read the display density.
 */
package best.cricket.game.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import best.cricket.game.AndroidLauncher;
import best.cricket.game.R;
import best.cricket.game.dialog.LuckyWheelLeagueDialog;
import best.cricket.game.screen.InningsInfo;
import best.cricket.game.data.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lucky-wheel results for the current user. Name and picture come from GameState.userProfile; date, rank,
 * score and the wheel badge come from each entry.
 */
public class LuckyWheelResultAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private Array<InningsInfo> items;


    public LuckyWheelResultAdapter(Context context, Array<InningsInfo> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // An empty array yields no rows.
        return items.size;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position instead of the InningsInfo, and ids are positions too.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LuckyWheelResultViewHolder holder;
        if (convertView == null) {

            // No parent is given, so the root's layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.lucky_wheel_result_item, null);
            holder = new LuckyWheelResultViewHolder();

            holder.guestImage = (ImageView) convertView.findViewById(R.id.iv_guest);
            holder.profileImage = (ImageView) convertView.findViewById(R.id.iv_profile);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            holder.rankText = (TextView) convertView.findViewById(R.id.tvRank);
            holder.idText = (TextView) convertView.findViewById(R.id.tv_id);
            holder.luckyWheelImage = (ImageView) convertView.findViewById(R.id.iv_luckyWheel);

            // Runs once per created row view.
            reportDeviceDensity(holder);

            convertView.setTag(holder);
        } else {
            holder = (LuckyWheelResultViewHolder) convertView.getTag();
        }

        final InningsInfo innings = items.get(position);

        // getCreatedTime is read as epoch milliseconds. The output has day, short month, year and a
        // 12-hour hour with AM/PM, in the default locale and time zone.
        Date date = new Date(innings.getCreatedTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh a");
        String formattedDate = sdf.format(date);

        holder.idText.setText(formattedDate);

        // Every row shows the same picture, since only the shared profile is read; a null avatar
        // URL shows the guest image.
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
        // getRank is shown as the rank and also decides the wheel badge below.
        holder.rankText.setText(innings.getRank() + "");

        // Fixed symbols so the formatted text parses back as a float in every locale
        DecimalFormat format = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        // Rounds to at most two decimals. A rate of 133.3333 formats as "133.33" and parses to
        // 133.33. A rate of 150.0 formats as "150" and parses back to 150.0, so the label ends in
        // ".0".
        float strikeRate = Float.valueOf(format.format(innings.getStrikeRate()));

        holder.scoreText.setText(innings.getScore() + " (S/R:" + strikeRate + ")");

        // The listener is replaced on each bind, so a recycled row opens the dialog for the entry
        // now shown; innings is final so it can be captured.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the entry's bucket and day of year.
                new LuckyWheelLeagueDialog(context, innings.getBucket(), innings.getDayOfYear(), true).show();
            }
        });

        // Only rank 1 shows the badge; other rows set it GONE, so a reused row drops an old badge.
        if (innings.getRank() == 1) {

            holder.luckyWheelImage.setVisibility(View.VISIBLE);

            // True exactly when isPaypalUser is true, since the inner test then always holds;
            // otherwise the life badge is used.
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
     * Logs a density label via Gdx.app.error for the xxhigh, xhigh and high buckets; the cast
     * fails unless context is an AndroidLauncher.
     */
    private void reportDeviceDensity(LuckyWheelResultViewHolder holder) {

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
     * Child views are looked up once, when the row is created.
     */
    static class LuckyWheelResultViewHolder {

        ImageView profileImage, guestImage, luckyWheelImage;
        TextView nameText, scoreText, rankText, idText;


    }
}
