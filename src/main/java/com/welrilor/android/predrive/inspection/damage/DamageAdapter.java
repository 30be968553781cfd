/*
 * Feeds damage rows into a list view: each row shows the damage description, an icon for the
 * vehicle or trailer it applies to and, when the item has photos, the newest photo's thumbnail
 * with a photo count. getView reuses a recycled row, resets its photo widgets, and fills them
 * again only for items that have photos. Tapping the thumbnail collects the ids of all of the
 * item's photos and hands them to the hosting context, which must implement MediaReviewable.
 */
package com.welrilor.android.predrive.inspection.damage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrilor.android.lib.mediacapture.client.PhotoMedia;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.media.MediaReviewable;

import java.util.List;

public class DamageAdapter extends ArrayAdapter<DamageItem> {
    private static final String TAG = "DamageAdapter";
    private List<DamageItem> items;
    private Context context;

    public DamageAdapter(Context context, int resource, int textViewResourceId, List<DamageItem> items) {
        super(context, resource, textViewResourceId, items);
        this.items = items;
        this.context = context;
    }

    /**
     * Gives the anonymous click listener access to the context passed to the constructor.
     */
    static Context getAdapterContext(DamageAdapter adapter) {
        return adapter.context;
    }

    private void initPhotoViews(View view) {
        // A recycled row may still show the previous item's photo, click handler and summary, so
        // all three are reset before each bind.
        view.findViewById(R.id.damage_drawing_row__photo).setVisibility(View.GONE);
        view.findViewById(R.id.damage_drawing_row__photo).setOnClickListener(null);
        TextView th = view.findViewById(R.id.damage_drawing_row__photo_summary);
        th.setText("");
    }

    private void setIcon(View view, final DamageItem damageItem) {
        ImageView v = view.findViewById(R.id.damage_drawing_row__entity_icon);
        v.setImageResource(damageItem.getEntityTypeIcon());
    }


    private void setPhotoData(View view, final DamageItem damageItem) {
        view.findViewById(R.id.damage_drawing_row__photo).setVisibility(View.VISIBLE);
        // Picks the newest photo: with three photos, index 2 supplies the thumbnail, and it must
        // be a PhotoMedia for the cast to hold.
        PhotoMedia media = (PhotoMedia) damageItem.getDamagePhoto(damageItem.getDamagePhotoCount() - 1);
        ImageView i = (ImageView) view.findViewById(R.id.damage_drawing_row__photo);
        i.setImageURI(media.getThumbNailUri());
        view.findViewById(R.id.damage_drawing_row__photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id array is built at click time, so it reflects photos added or removed
                // after the row was drawn.
                long[] tmpArray = new long[damageItem.getDamagePhotoCount()];
                for (int i = 0; i < damageItem.getDamagePhotoCount(); i++) {
                    tmpArray[i] = damageItem.getDamagePhoto(i).getBaseColumnsId();
                }
                ((MediaReviewable) getAdapterContext(DamageAdapter.this)).reviewPhotosTaken(tmpArray, damageItem.getScribbleIndex(), 2);
            }
        });
        // The count both selects the plural form and fills the format argument, e.g. 1 picks the
        // singular string and 4 the plural with 4 substituted.
        String countPhotos = context.getResources().getQuantityString(R.plurals.total_number_of_photos, damageItem.getDamagePhotoCount(), damageItem.getDamagePhotoCount());
        TextView th = view.findViewById(R.id.damage_drawing_row__photo_summary);
        th.setText(countPhotos);
    }

    private void setTitle(View view, DamageItem damageItem) {
        TextView tt = view.findViewById(R.id.damage_drawing_row__title);
        tt.setText(damageItem.getDesc());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.pd__damage_drawing_row, null);
        }
        // Reads from the list given to the constructor, which is the same list the ArrayAdapter
        // was built on.
        DamageItem p = items.get(position);
        setTitle(view, p);
        setIcon(view, p);
        initPhotoViews(view);
        if (p.hasDamagePhotos()) {
            setPhotoData(view, p);
        }
        return view;
    }
}
