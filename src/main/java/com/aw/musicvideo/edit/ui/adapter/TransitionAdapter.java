/*
 * Lists transition choices in a RecyclerView, each with an icon and a title, and marks the chosen
 * one with a border and the primary text color. The enabled flag on each Transition is the
 * selection state: selectTransition leaves only one enabled, and binding reads the flag. Clicks go
 * through TransitionClickListener to the ItemSelectListener. Selection is applied only when a
 * caller invokes selectTransition.
 */
package com.aw.musicvideo.edit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aw.musicvideo.photovideo.transition.Transition;
import com.blueart.baofu.videomaker.R;

import java.util.List;

public class TransitionAdapter extends RecyclerView.Adapter<TransitionAdapter.ViewHolder> {

    private List<Transition> transitions;
    private LayoutInflater inflater;
    private Context context;

    public TransitionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears every flag first so only the chosen transition ends up enabled, then redraws all rows
     * because the previously enabled row changes too.
     */
    public void selectTransition(int position) {
        clearSelection();

        Transition transition = getItem(position);
        transition.setEnabled(true);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return transitions == null ? 0 : transitions.size();
    }

    /**
     * Unlike PhotoAdapter.setPhotos, this keeps the enabled flags already set in the new list.
     */
    public void setTransitions(List<Transition> transitions) {
        this.transitions = transitions;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.photo_edit_video_transition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Transition transition = getItem(position);

        // A new listener on each bind keeps the captured position matched to the row shown after
        // recycling.
        holder.container.setOnClickListener(new TransitionClickListener(this, position));
        holder.icon.setImageResource(transition.getIconResId());
        holder.name.setText(transition.getTitleResId());
        // Both branches set the border and the color, because a recycled holder may still show the
        // previous row's state.
        if (transition.isEnabled()) {
            holder.border.setVisibility(View.VISIBLE);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
        } else {
            holder.border.setVisibility(View.GONE);
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.black_color));
        }
    }

    /**
     * Turns off every enabled flag without redrawing; selectTransition does the redraw.
     */
    public void clearSelection() {
        if (getItemCount() > 0) {
            for (Transition transition : transitions) {
                transition.setEnabled(false);
            }
        }
    }

    /**
     * Returns null for a null list or for a position at or past the end.
     */
    public Transition getItem(int position) {
        if (transitions == null || transitions.size() <= position) {
            return null;
        }
        return transitions.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        ImageView icon;
        View border;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.icon);
            border = itemView.findViewById(R.id.border);
            name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Read by TransitionClickListener; while it is null, clicks are ignored.
     */
    ItemSelectListener itemSelectListener;

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface ItemSelectListener {
        void onItemSelect(View view, int position);
    }
}
