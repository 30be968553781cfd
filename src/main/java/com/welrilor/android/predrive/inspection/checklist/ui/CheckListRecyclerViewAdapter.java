/*
 * Binds a list of checklist entries (headers and checks, told apart by each item's type value)
 * into a RecyclerView, and turns radio selections, clicks and long clicks on the rows into changes
 * on the ChecklistItem objects. Callbacks go to the Context passed in, but only for the handler
 * interfaces it implements, each found with an instanceof check at call time. When a radio choice
 * first completes an item, the adapter raises its running completed count, pushes a new progress
 * message and asks the context to scroll to the next item that is unanswered or whose collected
 * data is not met. A data-capture flag, read by both the bind path and the listeners, disables the
 * row controls and makes the listeners ignore input.
 */
package com.welrilor.android.predrive.inspection.checklist.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.companyregistry.CompanyRegistry;
import com.welrilor.android.predrive.inspection.checklist.ChecklistItem;
import com.welrilor.android.predrive.inspection.checklist.DataCollectionState;
import com.welrilor.android.predrive.inspection.checklist.ui.viewholders.CheckListItemHeaderViewHolder;
import com.welrilor.android.predrive.inspection.checklist.ui.viewholders.CheckListItemViewHolder;
import com.welrilor.android.predrive.media.MediaReviewable;

import java.util.List;
import java.util.Random;

/**
 * This adapter takes responsibility for listening to selections from within a recycler view and presenting the selected entities
 *
 */
public class CheckListRecyclerViewAdapter extends RecyclerView.Adapter {


    public static final String TAG = "CheckListRecyclerViewAdapter";

    public static final String ACTIONBAR_EDIT_TRIGGER = "action-bar-edit";

    /**
     * Source strings passed to OnCheckListItemChangeHandler so the receiver can tell which radio
     * button caused the change; each pass/fail pair also fixes the isOK flag sent with it.
     */
    public static final String TRAILER_PASS_TRIGGER = "trailer-pass";
    public static final String TRAILER_FAIL_TRIGGER = "trailer-fail";

    public static final String VEHICLE_PASS_TRIGGER = "vehicle-pass";
    public static final String VEHICLE_FAIL_TRIGGER = "vehicle-fail";

    /**
     * Each handler interface is optional: the adapter calls it only if the Context given to the
     * constructor implements it, and otherwise the event is dropped.
     */
    public interface OnCheckListProgressHandler {
        void onUpdateCheckListProgressDisplay(String statusMessage);
    }

    public interface OnCheckListItemChangeHandler {
        void onCheckListItemChanged(int position, ChecklistItem checklistItem, boolean isOK, String source);
    }

    public interface OnCheckListItemIncompleteHandler {
        /**
         * Called from moveToNextIncompleteItem if it moves to a new position
         *
         * @param position
         */
        void onIncompleteItemPosition(int position);
    }

    public interface CheckListItemActionModeHandler {
        void onShowCheckListItemActionMode(ChecklistItem item, int position);
    }

    private final Context                    mContext;
    /**
     * Held by reference, not copied: the listeners change these ChecklistItem objects in place, so
     * the caller's list sees every selection.
     */
    private final List<ChecklistItem>        mList;
    /**
     * Number of header entries in mList; getCheckCount subtracts it, so it must match the headers
     * actually present or the checks-left text will be off.
     */
    private final int                        mHeaderCount;
    /**
     * Running count of completed checks. It is raised on a 0 to non-zero completion transition or
     * by automaticallyCompleteAllChecks, and overwritten by setCompleteCount.
     */
    private       int                        mCompletedCount           = 0;
    private final boolean                    failuresRequirePhotos;
    private       boolean                    mDataCaptureEnabled       = true;

    public CheckListRecyclerViewAdapter(Context context, List<ChecklistItem> list, int headerCount) {
        super();

        mContext = context;
        mList = list;
        mHeaderCount = headerCount;
        // Read once here, so later changes to this registry setting do not reach an adapter that
        // already exists.
        failuresRequirePhotos = CompanyRegistry.Companion.checkListFailuresRequirePhotos();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 is a check row wired to the three shared listeners, and 1 is a header row
        // with no listeners. The type comes from getItemViewType, which returns the item's own
        // type.
        switch (viewType) {
            case 0:
                View checkItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pd__check_list_item, parent, false);
                return new CheckListItemViewHolder(checkItemView,
                                                   checkedChangeListener,
                                                   clickListener,
                                                   longClickListener);
            case 1:
                View headerItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pd__check_list_header, parent, false);
                return new CheckListItemHeaderViewHolder(headerItemView);
        }

        throw new IllegalArgumentException("onCreateViewHolder: unrecognised view type: " + viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ChecklistItem checkListItem = mList.get(position);

        // Dispatches on the item's type rather than the holder class, so the casts in bindItem and
        // bindHeader rely on the item's type still matching the one reported when the holder was
        // created.
        switch (checkListItem.getType()) {
            case 0:
                bindItem(checkListItem, holder, position);
                break;
            case 1:
                bindHeader(checkListItem, holder, position);
                break;
            default:
                throw new IllegalArgumentException("onBindViewHolder: unrecognised view type: " + checkListItem.getType() + " item: " + checkListItem);
        }
    }

    private void bindHeader(final ChecklistItem checkListItem, final RecyclerView.ViewHolder holder, int position) {

        CheckListItemHeaderViewHolder headerViewHolder = (CheckListItemHeaderViewHolder) holder;

        headerViewHolder.bind(checkListItem);
    }

    private void bindItem(final ChecklistItem checkListItem, final RecyclerView.ViewHolder holder, int position) {

        CheckListItemViewHolder itemViewHolder = (CheckListItemViewHolder) holder;

        itemViewHolder.bind(checkListItem, position);
        // Applied on every bind, so recycled rows pick up the current data-capture state;
        // setDataCaptureEnabled relies on this when it rebinds all rows.
        itemViewHolder.setControlsEnabled(mDataCaptureEnabled);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return null != mList ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        ChecklistItem item = mList.get(position);

        return item.getType();
    }

    /**
     * Shared by every check row's radio groups. A checkedId of View.NO_ID is what RadioGroup
     * reports when the selection is cleared, so that case and any input while capture is disabled
     * leave the model untouched.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override public void onCheckedChanged(RadioGroup group, int checkedId) {

            /**
             * We don't care about this if it's not checked!
             */
            if (checkedId != View.NO_ID && mDataCaptureEnabled) {

                /**
                 * Get item for the RadioGroup that called us
                 */
                int pos = getPositionOfItemFrom(group);
                // The RadioGroup's tag holds the adapter position, so the item is looked up from
                // it rather than from the holder.
                ChecklistItem checkListItem = mList.get(pos);
                // Captured before the setters run so the completion test below can tell whether
                // this click is the one that completed the item.
                int previousState = checkListItem.getComplete();

                if (checkedId == R.id.check_list_item__trailer_pass) {
                    checkListItem.setTrailerPass(true);
                    handleChange(pos, checkListItem, true, TRAILER_PASS_TRIGGER);
                }
                else if (checkedId == R.id.check_list_item__trailer_fail) {
                    checkListItem.setTrailerPass(false);
                    handleChange(pos, checkListItem, false, TRAILER_FAIL_TRIGGER);
                }
                else if (checkedId == R.id.check_list_item__vehicle_pass) {
                    checkListItem.setVehiclePass(true);
                    handleChange(pos, checkListItem, true, VEHICLE_PASS_TRIGGER);
                }
                else if (checkedId == R.id.check_list_item__vehicle_fail) {
                    checkListItem.setVehiclePass(false);
                    handleChange(pos, checkListItem, false, VEHICLE_FAIL_TRIGGER);
                }

                // the item has just become complete: update progress and move on
                if (previousState == 0 && checkListItem.getComplete() != 0) {
                    // If the setter leaves getComplete non-zero where it was 0, the count rises
                    // once; a later switch from pass to fail starts with a non-zero previousState,
                    // so the same item is never counted twice this way.
                    incrementCompletedCount();
                    updateHeaderText();
                    moveToNextIncompleteItem();
                }
            }
        }
    };

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override public boolean onLongClick(View view) {

            // While capture is disabled, returning false leaves the long click unconsumed so
            // normal view handling continues.
            if (mDataCaptureEnabled == false) {
                return false;
            }

            ChecklistItem checkListItem = getCheckListItemFrom(view);

            // headers have no action mode
            if (checkListItem.isHeader()) {
                return false;
            }

            // The long click is consumed (true) only when the context can show the action mode.
            if (mContext instanceof CheckListItemActionModeHandler) {

                ((CheckListItemActionModeHandler) mContext).onShowCheckListItemActionMode(checkListItem, getPositionOfItemFrom(view));
                return true;
            }

            return false;
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {

            // Only the photo thumbnail is handled; any other click routed here does nothing.
            if (view.getId() == R.id.check_list_item__photo_thumb) {

                // The cast after the loop assumes the context implements MediaReviewable and would
                // throw ClassCastException otherwise.
                ChecklistItem checkListItem = getCheckListItemFrom(view);

                // Collect the ids of the item's photos
                long[] photoIds = new long[checkListItem.getMediaCount()];
                // The array length is the item's media count, so an item with no media yields an
                // empty array that is still passed on.
                for (int i = 0; i < checkListItem.getMediaCount(); ++i) {
                    photoIds[i] = checkListItem.getMedia(i).getBaseColumnsId();
                }

                ( (MediaReviewable) mContext).reviewPhotosTaken(photoIds, getPositionOfItemFrom(view), 1);
            }
        }
    };

    private void handleChange(final int position, final ChecklistItem item, final boolean isOK, final String source) {

        // Called after the item's setter has run, so the handler sees the new pass/fail value.
        if (mContext instanceof OnCheckListItemChangeHandler) {
            ((OnCheckListItemChangeHandler) mContext).onCheckListItemChanged(position, item, isOK, source);
        }
    }

    /**
     * With debug false nothing happens. Otherwise each non-header item gets random pass/fail
     * values on the sides it shows, the completed count rises once per such item with the status
     * text refreshed each time, and finally every row is rebound.
     */
    public void automaticallyCompleteAllChecks(boolean debug) {

        if (debug) {

            Random rand = new Random();

            // try to mix up some PASS and FAILs...
            for (ChecklistItem item : mList) {
                if (!item.isHeader()) {

                    if (item.showVehicle()) {
                        item.setVehiclePass(rand.nextBoolean());
                    }
                    if (item.showTrailer()) {
                        item.setTrailerPass(rand.nextBoolean());
                    }

                    incrementCompletedCount();
                    updateHeaderText();
                }
            }

            notifyDataSetChanged();
        }
    }

    public int getCheckCount() {
        // Example: 12 entries with mHeaderCount 2 give 10 checks.
        return mList.size() - mHeaderCount;
    }

    /**
     * True when any item is in complete state 2, the same state getFail treats as a failure, and
     * also has its PG9 flag set.
     */
    public boolean getPG9Fail() {
        for (ChecklistItem item : mList) {
            if (item.getComplete() == 2 && item.getPG9()) {
                return true;
            }
        }
        return false;
    }

    public boolean getFail() {
        for (ChecklistItem item : mList) {
            if (item.getComplete() == 2) {
                return true;
            }
        }
        return false;
    }

    public boolean getFailuresRequirePhotos() {
        return this.failuresRequirePhotos;
    }

    /**
     * Returns true only when an incomplete position exists and the context implements
     * OnCheckListItemIncompleteHandler to receive it; with no such handler it returns false even
     * if items remain.
     */
    public boolean moveToNextIncompleteItem() {
        int position = getNextIncompleteItemPosition();        // could be -1 here if all items are complete!

        if (mContext instanceof OnCheckListItemIncompleteHandler) {

            if (position != -1) {
                ((OnCheckListItemIncompleteHandler) mContext).onIncompleteItemPosition(position);
            }

            return position != -1;
        }

        return false;
    }

    /**
     * @return the position of the next incomplete item, -1 is returned if all items are completed
     */
    public int getNextIncompleteItemPosition() {
        int position;

        for (position = 0; position < mList.size(); position++) {
            ChecklistItem checklistItem = mList.get(position);

            // The first match wins: a non-header item not yet answered, or any answered item whose
            // data-collection state (judged with the photo requirement) is not met. Example:
            // header, then an answered item whose state isNotMet, then an unanswered item gives
            // position 1.
            if ((checklistItem.getComplete() == 0 && !checklistItem.isHeader()) || // if item is not complete
                (checklistItem.getComplete() != 0 && checklistItem.getItemDataCollectionState(getFailuresRequirePhotos()).isNotMet())) // or if has invalid data)
            {

                return position;
            }
        }

        // All complete apparently...
        return -1;
    }

    /**
     * Returns {@link DataCollectionState} of the next incomplete item.
     * <p>
     * Returns an empty (default) instance of {@link DataCollectionState} if all items are completed
     *
     * @return constructed from {@link ChecklistItem#getItemDataCollectionState(boolean)}
     * @see ChecklistItem#getItemDataCollectionState(boolean)
     */
    public DataCollectionState getDataCollectionStateOfIncompleteItem() {
        int position = getNextIncompleteItemPosition();

        if (position == -1) {
            return new DataCollectionState();
        }

        return mList.get(position).getItemDataCollectionState(failuresRequirePhotos);
    }

    private ChecklistItem getCheckListItemFrom(View view) {
        int pos = getPositionOfItemFrom(view);
        return mList.get(pos);
    }

    private int getPositionOfItemFrom(View view) {
        // Relies on the view carrying its adapter position as an Integer tag; a view without one
        // fails here.
        return ((Integer) view.getTag()).intValue();
    }

    private void updateHeaderText() {

        // The message is built only when some receiver can display it.
        if (mContext instanceof OnCheckListProgressHandler) {

            String statusMsg = mContext.getString(R.string.checklist_complete);

            // Example: 10 checks with 9 completed leave 1 and show "1 Check Left"; at 10 or more,
            // left is zero or negative and the checklist_complete string is sent instead.
            int left = getCheckCount() - mCompletedCount;
            if (left > 0) {
                statusMsg = left + (left == 1 ? " Check Left" : " Checks Left");
            }

            ((OnCheckListProgressHandler) mContext).onUpdateCheckListProgressDisplay(statusMsg);
        }
    }

    private void incrementCompletedCount() {
        mCompletedCount++;
    }

    public int getCompleteCount() {
        return mCompletedCount;
    }

    public void setCompleteCount(int completeCount) {
        // Replaces the count outright rather than adding to it, then refreshes the status text to
        // match.
        mCompletedCount = completeCount;
        updateHeaderText();
    }

    /**
     * Used to enable or disable data capture
     *
     * @param value
     */
    public void setDataCaptureEnabled(final boolean value) {
        // Rows already bound are rebound so their controls reflect the new state, and the status
        // text is refreshed.
        mDataCaptureEnabled = value;
        updateHeaderText();
        notifyDataSetChanged();
    }
}
