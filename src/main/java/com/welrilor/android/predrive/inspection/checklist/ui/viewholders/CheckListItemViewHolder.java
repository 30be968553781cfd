/*
 * Renders one checklist item row in a RecyclerView, with separate pass/fail radio groups and
 * comment fields for the vehicle and the trailer, a tag summary, and a photo thumbnail with a
 * count. All views are looked up once in the constructor and reused while the holder is recycled,
 * and the listeners are supplied by the caller rather than created per row. Each bind detaches the
 * listeners, rewrites every view from the item, stamps the adapter position into the interactive
 * views as a tag, restores the radio check state, and only then reattaches the listeners.
 * drawUsersAttention and setControlsEnabled act on whatever row is currently bound, separately
 * from bind.
 */
package com.welrilor.android.predrive.inspection.checklist.ui.viewholders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilor.android.lib.mediacapture.client.PhotoMedia;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.checklist.ChecklistItem;

public class CheckListItemViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "CheckListItemViewHolder";
    private final View itemView;

    private final RadioGroup rgTrailer;
    private final RadioButton rbTrailerPass;
    private final RadioButton rbTrailerFail;
    private final RadioGroup rgVehicle;
    private final RadioButton rbVehiclePass;
    private final RadioButton rbVehicleFail;
    private final TextView txtDesc;
    private final TextView vehicleComment;
    private final TextView trailerComment;
    private final TextView photoCount;
    private final ImageView thumbnail;
    private final TextView tagSummary;
    private final RadioGroup.OnCheckedChangeListener checkedChangeListener;
    private final View.OnClickListener onClickListener;
    private final View.OnLongClickListener onLongClickListener;

    /**
     * The three listeners are only stored here; bindListeners attaches them at the end of each
     * bind, so state restored from the item does not reach them.
     */
    public CheckListItemViewHolder(View itemView, RadioGroup.OnCheckedChangeListener listener, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        super(itemView);
        this.itemView = itemView;

        rgTrailer = itemView.findViewById(R.id.check_list_item__trailer_radio_group);
        rbTrailerPass = rgTrailer.findViewById(R.id.check_list_item__trailer_pass);
        rbTrailerFail = rgTrailer.findViewById(R.id.check_list_item__trailer_fail);

        rgVehicle = itemView.findViewById(R.id.check_list_item__vehicle_radio_group);
        rbVehiclePass = rgVehicle.findViewById(R.id.check_list_item__vehicle_pass);
        rbVehicleFail = rgVehicle.findViewById(R.id.check_list_item__vehicle_fail);

        txtDesc = itemView.findViewById(R.id.check_list_item__descript);
        vehicleComment = itemView.findViewById(R.id.check_list_item__vehicle_comment);
        trailerComment = itemView.findViewById(R.id.check_list_item__trailer_comment);

        photoCount = itemView.findViewById(R.id.check_list_item__photo_count);
        thumbnail = itemView.findViewById(R.id.check_list_item__photo_thumb);
        tagSummary = itemView.findViewById(R.id.check_list_item__tags);

        this.checkedChangeListener = listener;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
    }

    private void bindItemDescription(ChecklistItem checklistItem) {
        // Gravity, typeface and color are set on every bind because a recycled holder may still
        // carry another item's styling; highlighted items get bold text.
        txtDesc.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        txtDesc.setText(checklistItem.getDescript());
        txtDesc.setTypeface(null, checklistItem.getHighlight() ? Typeface.BOLD : Typeface.NORMAL);
        txtDesc.setTextColor(ContextCompat.getColor(PreDriveApp.getInstance(), R.color.reskin_text));
    }

    private void bindItemMedia(ChecklistItem checklistItem) {
        if (!checklistItem.hasMedia()) {
            photoCount.setVisibility(View.GONE);
            thumbnail.setVisibility(View.GONE);
        } else {
            photoCount.setVisibility(View.VISIBLE);
            photoCount.setText(String.valueOf(checklistItem.getMediaCount()));

            thumbnail.setVisibility(View.VISIBLE);
            // Shows the newest media: with a count of 3 the thumbnail comes from index 2. The
            // entry is cast to PhotoMedia, so the last media must be a photo or the cast throws.
            PhotoMedia photoMedia = (PhotoMedia) checklistItem.getMedia(checklistItem.getMediaCount() - 1);
            thumbnail.setImageURI(photoMedia.getThumbNailUri());
        }
    }

    private void bindItemRadioGroups(ChecklistItem checklistItem) {
        // INVISIBLE rather than GONE keeps the group's space in the row, so hiding the vehicle or
        // trailer column does not shift the other controls.
        rgVehicle.setVisibility(checklistItem.showVehicle() ? View.VISIBLE : View.INVISIBLE);
        rgTrailer.setVisibility(checklistItem.showTrailer() ? View.VISIBLE : View.INVISIBLE);
    }

    private void bindItemTags(ChecklistItem checklistItem) {
        if (!checklistItem.hasTags()) {
            tagSummary.setVisibility(View.GONE);
        } else {
            tagSummary.setVisibility(View.VISIBLE);
            tagSummary.setText(checklistItem.getTagSummary());
        }
    }

    private void bindItemTrailerComment(ChecklistItem checklistItem) {
        // Follows the same showTrailer flag as the trailer radio group, but uses GONE, so a hidden
        // comment takes no space.
        if (checklistItem.showTrailer()) {
            trailerComment.setVisibility(View.VISIBLE);
            trailerComment.setText(checklistItem.getTrailerComment());
        } else {
            trailerComment.setVisibility(View.GONE);
        }
    }

    private void bindItemVehicleComment(ChecklistItem checklistItem) {
        if (checklistItem.showVehicle()) {
            vehicleComment.setVisibility(View.VISIBLE);
            vehicleComment.setText(checklistItem.getComment());
        } else {
            vehicleComment.setVisibility(View.GONE);

        }
    }

    private void bindListeners() {
        // The same checked-change listener serves both groups, and the position tag set on each
        // group in storePositionIntoViews is available to it for finding the row.
        rgTrailer.setOnCheckedChangeListener(checkedChangeListener);
        rgVehicle.setOnCheckedChangeListener(checkedChangeListener);
        thumbnail.setOnClickListener(onClickListener);
        itemView.setOnLongClickListener(onLongClickListener);
    }

    // pass state: 0 = not checked, 1 = passed, otherwise failed
    private void bindTrailerCheckState(ChecklistItem checkListItem) {
        // For example, a trailer value of 2 checks the fail button, 1 checks pass, and 0 leaves
        // both unchecked.
        if (checkListItem.getTrailerPass() == 0) {
            rgTrailer.clearCheck();
        } else {
            rgTrailer.check(checkListItem.getTrailerPass() == 1 ? R.id.check_list_item__trailer_pass : R.id.check_list_item__trailer_fail);
        }
    }

    private void bindVehicleCheckState(ChecklistItem checkListItem) {
        // Uses the same encoding as the trailer state; because the listeners are detached during
        // bind, checking a button here does not report a change back.
        if (checkListItem.getVehiclePass() == 0) {
            rgVehicle.clearCheck();
        } else {
            rgVehicle.check(checkListItem.getVehiclePass() == 1 ? R.id.check_list_item__vehicle_pass : R.id.check_list_item__vehicle_fail);
        }
    }

    private void clearRadioGroups() {
        rgVehicle.clearCheck();
        rgTrailer.clearCheck();
    }

    private void storePositionIntoViews(int position) {
        // Tags exactly the four views whose listeners are attached in bindListeners.
        itemView.setTag(position);
        rgTrailer.setTag(position);
        rgVehicle.setTag(position);
        thumbnail.setTag(position);
    }

    private void unbindListeners() {
        rgTrailer.setOnCheckedChangeListener(null);
        rgVehicle.setOnCheckedChangeListener(null);
        thumbnail.setOnClickListener(null);
        itemView.setOnLongClickListener(null);
    }
    public void bind(ChecklistItem checkListItem, int position) {

        // Detaching first matters: clearCheck and check below would otherwise fire the
        // checked-change listener and report the restored state as if the user had just chosen it.
        unbindListeners();

        bindItemDescription(checkListItem);
        bindItemTags(checkListItem);
        bindItemVehicleComment(checkListItem);
        bindItemTrailerComment(checkListItem);
        bindItemRadioGroups(checkListItem);
        bindItemMedia(checkListItem);
        // The tag must be written before bindListeners so that any callback sees this item's
        // position, not the one the recycled holder had before.
        storePositionIntoViews(position);
        // Clearing both groups first drops any check left by the previously bound item before the
        // stored states are applied.
        clearRadioGroups();
        bindVehicleCheckState(checkListItem);
        bindTrailerCheckState(checkListItem);
        bindListeners();
    }

    public void drawUsersAttention() {

        View view = itemView.findViewById(R.id.check_list_item__relative_layout);
        // Animates the layout's background from gray to white through setBackgroundColor on that
        // view; each run lasts 666 ms.
        ObjectAnimator animator = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), Color.GRAY, Color.WHITE);
        animator.setDuration(333 * 2);
        // A repeat count of 6 means seven runs in total, about 4.7 seconds.
        animator.setRepeatCount(6);
        animator.start();
        // A listener added after start still receives the end callback, which fires once after the
        // last repeat and replaces the plain end color with the gradient drawable.
        Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setBackgroundResource(R.drawable.grey_gradient);
            }
        };
        animator.addListener(listener);
    }

    public void setControlsEnabled(boolean isEnabled) {
        // Only the pass/fail buttons and the comment views change; the thumbnail click and the row
        // long-press listeners are left as they are.
        rbTrailerPass.setEnabled(isEnabled);
        rbTrailerFail.setEnabled(isEnabled);
        rbVehiclePass.setEnabled(isEnabled);
        rbVehicleFail.setEnabled(isEnabled);
        vehicleComment.setEnabled(isEnabled);
        trailerComment.setEnabled(isEnabled);
    }
}
