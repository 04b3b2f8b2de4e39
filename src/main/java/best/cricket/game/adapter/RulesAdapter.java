/*
 * Binds PrizeRule entries to rows of rules_item in an Android list. Each row is either a rank
 * range with its prize and heart icon, or a single line of note text. getView either takes a
 * recycled row's holder from its tag, or inflates a new row and fills the holder. It then picks
 * the row form from the entry at that position.
 */
package best.cricket.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import best.cricket.game.R;
import best.cricket.game.screen.PrizeRule;

import com.badlogic.gdx.utils.Array;

public class RulesAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference; getCount and getView read the caller's array directly.
     */
    private Array<PrizeRule> statsHolders;


    public RulesAdapter(Context context, Array<PrizeRule> statsHolders) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.statsHolders = statsHolders;
    }

    @Override
    public int getCount() {
        return statsHolders.size;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the PrizeRule.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RulesViewHolder holder;
        if (convertView == null) {

            // Inflated with a null parent, so the root's layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.rules_item, null);
            holder = new RulesViewHolder();
            // Tagging before the lookups works, because the tag holds the same holder object that
            // is filled just below.
            convertView.setTag(holder);

            holder.detailsText = (TextView) convertView.findViewById(R.id.tv_details);
            holder.rankText = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.prizeText = (TextView) convertView.findViewById(R.id.tv_prize);
            holder.heartsImage = (ImageView) convertView.findViewById(R.id.iv_hearts);

        } else {
            holder = (RulesViewHolder) convertView.getTag();
        }

        PrizeRule statsHolder = statsHolders.get(position);

        // A non-zero fromRank marks a prize row, and zero marks a text row showing getNote. Each
        // branch sets all four views, because rows are recycled.
        if (statsHolder.getFromRank() != 0) {
            holder.rankText.setVisibility(View.VISIBLE);
            holder.prizeText.setVisibility(View.VISIBLE);
            holder.heartsImage.setVisibility(View.VISIBLE);
            holder.detailsText.setVisibility(View.GONE);

            // A prize of 0 still shows as "0" in a prize row.
            holder.prizeText.setText("" + statsHolder.getPrize());
            // fromRank and toRank are the ends of the range: 1 and 1 show "1", while 4 and 10 show "4
            // to 10". The prize column shows getPrize.
            if (statsHolder.getFromRank() == statsHolder.getToRank()) {
                holder.rankText.setText("" + statsHolder.getFromRank());
            } else {
                holder.rankText.setText(statsHolder.getFromRank() + " to " + statsHolder.getToRank());
            }
        } else {
            holder.detailsText.setVisibility(View.VISIBLE);

            holder.rankText.setVisibility(View.GONE);
            holder.prizeText.setVisibility(View.GONE);
            holder.heartsImage.setVisibility(View.GONE);

            holder.detailsText.setText(statsHolder.getNote());
        }

        return convertView;
    }


    /**
     * Its private fields are still read and written by the enclosing adapter, since Java lets an
     * outer class reach a nested class's private members.
     */
    static class RulesViewHolder {

        private TextView detailsText;
        private TextView rankText;
        private TextView prizeText;
        private ImageView heartsImage;


    }
}
