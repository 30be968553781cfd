package com.welrilor.android.predrive.inspection;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;

import com.google.protobuf.ByteString;
import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.database.DbTable_Vehicles;
import com.welrilor.android.database.DriverDeclarationQueries;
import com.welrilor.android.lib.backgroundtask.workmanager.UniqueWorkEnqueuer;
import com.welrilor.android.lib.comms.TTable;
import com.welrilor.android.lib.comms.TTableRowException;
import com.welrilor.android.lib.mediacapture.PhoCap;
import com.welrilor.android.predrive.ActivityLogon;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.backgroundtasks.workmanager.CheckListReportPersistenceTask;
import com.welrilor.android.predrive.backgroundtasks.workmanager.DamageReportPersistenceTask;
import com.welrilor.android.predrive.companyregistry.CompanyRegistry;
import com.welrilor.android.predrive.inspection.checklist.ChecklistItem;
import com.welrilor.android.predrive.inspection.checklist.DataCollectionState;
import com.welrilor.android.predrive.inspection.checklist.ui.CheckListRecyclerViewAdapter;
import com.welrilor.android.predrive.inspection.checklist.ui.lifecycleobservers.StopWatchLifecycleObserver;
import com.welrilor.android.predrive.inspection.checklist.ui.viewmodels.InspectionViewModel;
import com.welrilor.android.predrive.inspection.damage.DamageItem;
import com.welrilor.android.predrive.inspection.parcelables.InspectionP;
import com.welrilor.android.predrive.inspection.parcelables.OptionalChecksP;
import com.welrilor.android.predrive.inspection.parcelables.TrailerP;
import com.welrilor.android.predrive.inspection.parcelables.VehicleP;
import com.welrilor.android.predrive.inspection.tagging.Tag;
import com.welrilor.android.predrive.inspection.tagging.TaggingFragment;
import com.welrilor.android.util.date.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import uk.co.welrilor.protobuf.predrive.Report;

/*
 *  this activity presents the screens the user works through as they collect data in respect of an active inspection,
 *  and builds and persists the resulting report when the last screen is completed
 */
public class Inspection extends InspectionBase implements TaggingFragment.TagToggler, CheckListRecyclerViewAdapter.CheckListItemActionModeHandler {

    static
    {
        PreDriveApp.EnableVectorsForDrawableContainers("Inspection");
    }

    private static final String TAG = "Inspection";

    /**
     * Holds the last comment dialog built by onShowCheckListItemComment, replaced on each call, so
     * onPause can dismiss it if it is still on screen.
     */
    private AlertDialog mCheckListCommentDialog;


    /**
     * One callback instance serves every long press: onShowCheckListItemActionMode casts it back
     * to CheckListItemActionModeCallBack to set the line before starting the mode, so target
     * refers to the most recently long-pressed line. Which menu it builds depends on whether that
     * line is checked for the vehicle, the trailer or both.
     */
    ActionMode.Callback mCheckListActionModeCallback =
            new CheckListItemActionModeCallBack() {

                // The line the open action mode acts on; it stays null until setTarget first runs,
                // and both onCreateActionMode and onActionItemClicked dereference it.
                private ChecklistItem target;

                // Group ids are tested first because the two-asset menu built in
                // onCreateActionMode gives its sub-menu entries the plain ids 1 and 2 in both
                // sub-menus, so only the group tells vehicle from trailer; item ids then cover the
                // inflated single-asset menu. Every handled branch finishes the mode and returns
                // true.
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item)
                {
                    // Set to "driven" or "trailer" by the two tag branches and passed to
                    // TaggingFragment as the tag domain; the single-asset tag branch uses the same
                    // two strings.
                    String domain = null;

                    // Vehicle photo from the two-asset menu: the entity metadata is set before
                    // takePhoto() so the photo taken next is labelled as belonging to the driven
                    // vehicle rather than the trailer.
                    if (item.getGroupId() == R.id.checklist_cab__vehicle_media_group_id)
                    {
                        checkListMediaEntityMetadata = "entity_type=driven";
                        takePhoto();
                        mode.finish();
                        return true;
                    }

                    // Trailer counterpart of the branch above; only the metadata string differs.
                    if (item.getGroupId() == R.id.checklist_cab__trailer_media_group_id)
                    {
                        checkListMediaEntityMetadata = "entity_type=trailer";
                        takePhoto();
                        mode.finish();
                        return true;
                    }

                    // Vehicle tags from the two-asset menu. Any TaggingFragment already attached
                    // under FRAGMENT_NAME is removed in the same transaction that shows the new
                    // one, so at most one tagging dialog is open; the fragment receives the
                    // domain, the long-pressed position, the line's description and the active
                    // template id.
                    if (item.getGroupId() == R.id.checklist_cab__vehicle_tag_group_id)
                    {
                        domain = "driven";

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(TaggingFragment.FRAGMENT_NAME);
                        if (prev != null)
                            ft.remove(prev);
                        TaggingFragment.newInstance(domain, Inspection.this.indexOfLongPressedItem, this.target.getDescript(), Inspection.this.getViewModel().getActiveInspection().getInspection().getTemplateId())
                                .show(ft, TaggingFragment.FRAGMENT_NAME);
                        mode.finish();
                        return true;
                    }

                    // Trailer counterpart of the vehicle tag branch; it differs only in the domain
                    // passed.
                    if (item.getGroupId() == R.id.checklist_cab__trailer_tag_group_id)
                    {
                        domain = "trailer";

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(TaggingFragment.FRAGMENT_NAME);
                        if (prev != null)
                            ft.remove(prev);
                        TaggingFragment.newInstance(domain, Inspection.this.indexOfLongPressedItem, this.target.getDescript(), Inspection.this.getViewModel().getActiveInspection().getInspection().getTemplateId())
                                .show(ft, TaggingFragment.FRAGMENT_NAME);
                        mode.finish();
                        return true;
                    }

                    /*
                     *  the checklist line actions of the single asset menu
                     */
                    if (item.getItemId() == R.id.edit_checklist_line)
                    {
                        // "action-bar-edit" makes the dialog's show listener focus the vehicle
                        // comment if that field is enabled, otherwise the trailer one; the empty
                        // message keeps the default title.
                        onShowCheckListItemComment(this.target, "action-bar-edit", "");
                        mode.finish();
                        return true;
                    }

                    // This single-asset menu is inflated only when the line is not checked for
                    // both assets, so showVehicle() decides the entity: driven if the line is
                    // shown for the vehicle, trailer otherwise. Unlike the two-asset branches it
                    // launches PhoCap's capture intent directly with request code 0; if no
                    // activity can handle it the exception is recorded and a toast shown, and the
                    // mode still finishes.
                    if (item.getItemId() == R.id.take_photo_for_checklist_line)
                    {
                        checkListMediaEntityMetadata = this.target.showVehicle() ? "entity_type=driven" : "entity_type=trailer";
                        try
                        {
                            Intent intent = PhoCap.StartPhotoCapture(InspectionBase.mApp);
                            startActivityForResult(intent, 0);
                        }
                        catch (ActivityNotFoundException e)
                        {
                            PreDriveApp.persistException(e);
                            Toast.makeText(Inspection.this, R.string.photo_taking_feature_missing, Toast.LENGTH_LONG).show();
                        }
                        mode.finish();
                        return true;
                    }

                    // Single-asset tag editing; the domain follows the same showVehicle() rule as
                    // the photo branch above, and any earlier TaggingFragment is replaced in the
                    // same way.
                    if (item.getItemId() == R.id.edit_tags_for_checklist_line)
                    {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(TaggingFragment.FRAGMENT_NAME);
                        if (prev != null)
                            ft.remove(prev);
                        TaggingFragment.newInstance(this.target.showVehicle() ? "driven" : "trailer", Inspection.this.indexOfLongPressedItem, this.target.getDescript(), Inspection.this.getViewModel().getActiveInspection().getInspection().getTemplateId())
                                .show(ft, TaggingFragment.FRAGMENT_NAME);
                        mode.finish();
                        return true;
                    }

                    // Unrecognised items return false so the click is reported as not handled
                    // here.
                    return false;
                }

                // Builds the menu from the current target, so setTarget must have run before the
                // mode starts. Returning true lets the mode start with whichever menu was built.
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu)
                {
                    /*
                     *  a line checked for both vehicle and trailer gets a menu built here that lets the user pick the asset
                     */
                    if (this.target.showTrailer() && this.target.showVehicle())
                    {
                        // The edit entry reuses R.id.edit_checklist_line so the same item-id
                        // branch in onActionItemClicked serves both menus; findItem then locates
                        // it to attach the icon.
                        menu.add(R.id.checklist_cab__edit_comments_group_id, R.id.edit_checklist_line, 0, R.string.edit_checklist_line);
                        menu.findItem(R.id.edit_checklist_line).setIcon(R.drawable.edit_icon_vector_wrapper);

                        // Each sub-menu holds one vehicle and one trailer entry whose group ids
                        // carry the meaning; the item ids 1 and 2 repeat across both sub-menus and
                        // are not tested in onActionItemClicked.
                        SubMenu checklist_SubMenu_vehicle_media = menu.addSubMenu(R.string.take_photo);
                        checklist_SubMenu_vehicle_media.setIcon(R.drawable.camera_icon_vector_wrapper);
                        checklist_SubMenu_vehicle_media.add(R.id.checklist_cab__vehicle_media_group_id, 1, 1, R.string.vehicle_photo);
                        checklist_SubMenu_vehicle_media.add(R.id.checklist_cab__trailer_media_group_id, 2, 2, R.string.trailer_photo);

                        SubMenu subMenu = menu.addSubMenu(R.string.edit_tags);
                        subMenu.setIcon(R.drawable.tag_icon_vector);
                        subMenu.add(R.id.checklist_cab__vehicle_tag_group_id, 1, 1, R.string.vehicle_tag);
                        subMenu.add(R.id.checklist_cab__trailer_tag_group_id, 2, 2, R.string.trailer_tag);
                    }
                    else
                    {
                        // Lines for a single asset get the inflated menu, whose edit, photo and
                        // tag items are matched by item id.
                        mode.getMenuInflater().inflate(R.menu.checklist_line_actions, menu);
                    }
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode)
                {
                    // Clearing the field lets onShowCheckListItemActionMode start a new mode;
                    // while it is non-null, further long presses are ignored.
                    mActionMode = null;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu)
                {
                    // The menu is never changed after creation, so false reports that nothing was
                    // updated.
                    return false;
                }

                @Override
                public void setTarget(ChecklistItem target)
                {
                    this.target = target;
                }
            };

    /*
     *      general Android methods
     */
    @Override
    InspectionViewModel getViewModel() {
        // A fresh ViewModelProvider is built on every call, but it is scoped to this activity, so
        // each call returns the same InspectionViewModel for the activity's lifetime, across
        // configuration changes too.
        return new ViewModelProvider(this).get(InspectionViewModel.class);
    }

    /**
     * Only a non-null dialog that is currently showing is dismissed; otherwise nothing happens.
     */
    private void dismissShowingDialog(AlertDialog alertDialog, String target) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Dismisses any of these three dialog fragments the fragment manager still holds; a tag with
     * no fragment is skipped. Each found fragment is cast to DialogFragment, so a fragment of
     * another type under one of these tags would throw ClassCastException.
     */
    private void dismissDialogFragments() {
        String[] dialogFragmentNames = new String[] { "InspectionListDialogFragment", "photo_review", TaggingFragment.FRAGMENT_NAME };
        for (String name : dialogFragmentNames) {
            DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(name);
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        }
    }

    @Override
    protected void onPause() {
        // A plain AlertDialog is not recreated by the framework, so the comment dialog is closed
        // on pause; text typed into it but not saved is dropped.
        super.onPause();
        dismissShowingDialog(mCheckListCommentDialog, "mCheckListCommentDialog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is fixed from the app setting before the view model is restored and the
        // screen initialised.
        setRequestedOrientation(PreDriveApp.getInstance().inspectionScreenOrientation());

        // restore receives null on a fresh start; it runs before the stopwatch observer is created
        // because that observer is given the inspection start held by the view model's active
        // inspection.
        getViewModel().restore(savedInstanceState);

        new StopWatchLifecycleObserver(this, getViewModel().getActiveInspection().getInspectionStart());

        initialise();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This callback runs only when saved state exists, after onStart, so savedInstanceState is
        // non-null here. Dialog fragments are dismissed and the view model restored before any
        // page is rebuilt, because the rebuild below is decided by the view model's selections.
        super.onRestoreInstanceState(savedInstanceState);

        dismissDialogFragments();

        getViewModel().restore(savedInstanceState);
        getSupportActionBar().setTitle(getViewModel().inspectionTitle());

        // An rtid of -1 means no vehicle or trailer was chosen; if either was chosen the capture
        // page is locked again, as OnNext does when leaving it.
        if (getVehicle().getRtid() != -1 || getTrailer().getRtid() != -1) {
            makeVehicleCaptureReadOnly();
        }

        /*
         *  rebuild the flipper pages the user had reached and restore what they had entered on them
         */
        if (getViewModel().isInspectionSelected() &&
                getViewModel().isTemplateTypeKnown() && getViewModel().assetsInspectedIsNone() == false) {

            // Pages are rebuilt only when an inspection is selected, its template type is known
            // and assetsInspectedIsNone() is false, the same test onSaveInstanceState makes before
            // writing the keys read below. They are added in OnNext's order, selector at 1 and
            // optional checks at 2, so saved page indices land on the same pages.
            int childCount = mFlipper.getChildCount();
            addInspectionSelectorView_toFlipper(1);

            if (getViewModel().isInspectionSelected()) {
                disableInspectionButtons();
            }

            addOptionalChecksView_toFlipper(2);

            // Optional fields are restored only if the optional-checks page was built. Each key is
            // tested first because onSaveInstanceState writes it only when the widget existed and
            // the value was required, and Bundle.getInt would otherwise read an absent key as 0.
            if (optionalsAdded && optionals != null) {
                if (savedInstanceState.containsKey("odo")) {
                    // The odometer was saved as an int, so it comes back as its decimal text, e.g.
                    // 12345 becomes "12345".
                    mOdo.setText(String.valueOf(savedInstanceState.getInt("odo")));
                }

                if (savedInstanceState.containsKey("oil_progress")) {
                    Integer progress = savedInstanceState.getInt("oil_progress");
                    mOil.setProgress(savedInstanceState.getInt("oil_progress"));
                }

                if (savedInstanceState.containsKey("adblue_progress")) {
                    mAdBlue.setProgress(savedInstanceState.getInt("adblue_progress"));
                }

                if (savedInstanceState.containsKey("battery_charge_progress")) {
                    mBatteryCharge.setProgress(savedInstanceState.getInt("battery_charge_progress"));
                }

                if (savedInstanceState.containsKey("fuel_progress")) {
                    Integer progress = savedInstanceState.getInt("fuel_progress");
                    mFuel.setProgress(savedInstanceState.getInt("fuel_progress"));
                }

                if (savedInstanceState.containsKey("vMotY")) {
                    if (mLastVehicleMotDate != null) {
                        // DatePicker months are zero-based in both getMonth and init, so the saved
                        // values go back unchanged (month 2 is March); the null listener means no
                        // date-change listener is attached by this call.
                        mLastVehicleMotDate.init(savedInstanceState.getInt("vMotY"), savedInstanceState.getInt("vMotM"), savedInstanceState.getInt("vMotD"), null);
                    }
                }

                if (savedInstanceState.containsKey("tMotY")) {
                    if (mLastTrailerMotDate != null) {
                        mLastTrailerMotDate.init(savedInstanceState.getInt("tMotY"), savedInstanceState.getInt("tMotM"), savedInstanceState.getInt("tMotD"), null);
                    }
                }

                if (savedInstanceState.containsKey("trailer_safety_week_pos")) {
                    if (mNextTrailerSafetyInspectionWeek != null) {
                        Integer progress = savedInstanceState.getInt("trailer_safety_week_pos");
                        // The spinner is restored by position, so this relies on its entries being
                        // in the same order as when the state was saved.
                        mNextTrailerSafetyInspectionWeek.setSelection(savedInstanceState.getInt("trailer_safety_week_pos"));
                    }
                }

                if (getViewModel().isVehicleHeightRequired()) {
                    if (savedInstanceState.containsKey("vehicle_height_inch")) {
                        // The bar's progress is in inches; conversion to centimetres happens only
                        // when the report is built.
                        mVehicleHeight.setProgress(savedInstanceState.getInt("vehicle_height_inch"));
                        Integer progressE = mVehicleHeight.getProgress();
                    }
                }

                if (getViewModel().isElectricRangeRequired()) {
                    if (savedInstanceState.containsKey("electric_range")) {
                        mElectricRange.setProgress(savedInstanceState.getInt("electric_range"));
                        Integer progressE = mElectricRange.getProgress();
                    }
                }

                if (getViewModel().isTrailerFuelLevelRequired()) {
                    if (savedInstanceState.containsKey("trailer_fuel")) {
                        mTrailerFuel.setProgress(savedInstanceState.getInt("trailer_fuel"));
                        Integer progressE = mTrailerFuel.getProgress();
                    }
                }

                if (validateOptionals()) {
                    // If the restored values pass validation the page is locked, matching what
                    // OnNext does after validating it.
                    makeOptionalChecksReadOnly();
                }
            }

            // The remaining pages are added after the optional checks, in the order OnNext uses
            // when leaving the selector page.
            addOtherViews_toFlipper();

            if (getViewModel().isDamageCaptureRequired()) {
                // Damage items and their drawings are restored only when the template needs damage
                // capture, the same condition under which onSaveInstanceState stored damage_items.
                restoreDamageScreen(savedInstanceState.getParcelableArray("damage_items"));
            }

            if (getViewModel().isDefectTemplate()) {
                // Bundle.getInt returns 0 for a missing key, so the count becomes 0 if the adapter
                // was absent at save time; the lines are then restored by index.
                mCheckListAdapter.setCompleteCount(savedInstanceState.getInt("checks_complete"));

                restoreChecklistScreen(savedInstanceState.getParcelableArray("checklist_lines"));

                if (savedInstanceState.containsKey("defect_comment")) {
                    // The comment is saved only when non-empty, so an empty one leaves the field
                    // as built.
                    mDefectComment.setText(savedInstanceState.getString("defect_comment"));
                }
            }

            if (getViewModel().isDamageTemplate()) {
                // The damage date and text fields mirror the keys written in onSaveInstanceState;
                // each is applied only if it was saved and its widget exists.
                if (savedInstanceState.containsKey("dmgY")) {
                    if (mDamageDate != null) {
                        mDamageDate.init(savedInstanceState.getInt("dmgY"), savedInstanceState.getInt("dmgM"), savedInstanceState.getInt("dmgD"), null);
                    }
                }

                if (savedInstanceState.containsKey("dmgLoc")) {
                    if (mDamageLocation != null) {
                        mDamageLocation.setText(savedInstanceState.getString("dmgLoc"));
                    }
                }

                if (savedInstanceState.containsKey("dmgCause")) {
                    if (mDamageCause != null) {
                        mDamageCause.setText(savedInstanceState.getString("dmgCause"));
                    }
                }

                if (savedInstanceState.containsKey("dmgAdd")) {
                    if (mDamageAdditional != null) {
                        mDamageAdditional.setText(savedInstanceState.getString("dmgAdd"));
                    }
                }
            }

            /*
             *  flip forward to the page that was showing when the state was saved
             */
            if (savedInstanceState.containsKey("page_reached")) {
                // The saved index is reached by calling showNext that many times from page 0, e.g.
                // an index of 3 takes three flips; the index must have an entry in
                // viewFlipperMetadata(), since its name is read before flipping.
                int pageToFlipTo = savedInstanceState.getInt("page_reached");
                int imd = savedInstanceState.getInt("page_reached");
                ViewFlipperChildMeta omt = (ViewFlipperChildMeta) getViewModel().viewFlipperMetadata().get(pageToFlipTo);
                String name = omt.getName();
                for (int i = 0; i < pageToFlipTo; i++) {
                    mFlipper.showNext();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The view model stores its own selections together with the displayed page index; the
        // widget values below are written only under the same condition onRestoreInstanceState
        // uses to rebuild the pages.
        getViewModel().save(outState, mFlipper.getDisplayedChild());

        if (getViewModel().isInspectionSelected() && getViewModel().isTemplateTypeKnown() && getViewModel().assetsInspectedIsNone() == false) {
            if (getViewModel().isDamageCaptureRequired()) {
                // parcelDamageItems returns an empty array rather than null when there are no
                // items, so restoreDamageScreen always gets an array when this key exists.
                outState.putParcelableArray("damage_items", parcelDamageItems());
            }

            if (getViewModel().isDefectTemplate()) {
                if (mCheckListAdapter != null) {
                    // Both checklist keys are written only when the adapter exists; the lines are
                    // stored one Bundle per line, headers included, in the order of
                    // mCheckListPOJOs.
                    int completes = mCheckListAdapter.getCompleteCount();
                    outState.putInt("checks_complete", completes);
                    outState.putParcelableArray("checklist_lines", parcelCheckList());
                }
                if (mDefectComment != null)
                {
                    // Empty text is skipped, so restore finds no key and leaves the comment field
                    // as built.
                    if (!TextUtils.isEmpty(mDefectComment.getText().toString())) {
                        outState.putString("defect_comment", mDefectComment.getText().toString());
                    }
                }
            }

            if (getViewModel().isDamageTemplate()) {
                if (mDamageDate != null) {
                    Integer yearE = mDamageDate.getYear();
                    Integer monthE = mDamageDate.getMonth();
                    Integer dayE = mDamageDate.getDayOfMonth();
                    // Year, zero-based month and day are stored as three ints and read back
                    // through DatePicker.init in onRestoreInstanceState.
                    outState.putInt("dmgY", mDamageDate.getYear());
                    outState.putInt("dmgM", mDamageDate.getMonth());
                    outState.putInt("dmgD", mDamageDate.getDayOfMonth());
                }

                // Text fields are stored only when non-empty; an empty field produces no key.
                if (mDamageLocation != null && (!TextUtils.isEmpty(mDamageLocation.getText().toString()))) {
                    String y = mDamageLocation.getText().toString();
                    outState.putString("dmgLoc", mDamageLocation.getText().toString());
                }

                if (mDamageCause != null && (!TextUtils.isEmpty(mDamageCause.getText().toString()))) {
                    String y = mDamageCause.getText().toString();
                    outState.putString("dmgCause", mDamageCause.getText().toString());
                }

                if (mDamageAdditional != null && (!TextUtils.isEmpty(mDamageAdditional.getText().toString()))) {
                    String y = mDamageAdditional.getText().toString();
                    outState.putString("dmgAdd", mDamageAdditional.getText().toString());
                }
            }

            if (optionalsAdded && optionals != null) {
                if (mOdo != null && (!TextUtils.isEmpty(mOdo.getText().toString()))) {
                    // The odometer text is stored as an int; non-empty text that is not a whole
                    // number within int range makes parseInt throw NumberFormatException.
                    outState.putInt("odo", Integer.parseInt(mOdo.getText().toString()));
                }

                if (mOil != null && getViewModel().isOilRequired()) {
                    Integer progress = mOil.getProgress();
                    // Each optional value is written only when its widget exists and the view
                    // model says it is required; restore tests the key before reading it.
                    outState.putInt("oil_progress", mOil.getProgress());
                }

                if (mAdBlue != null && getViewModel().isAdBlueRequired()) {
                    Integer progress = mAdBlue.getProgress();
                    outState.putInt("adblue_progress", mAdBlue.getProgress());
                }

                if (mBatteryCharge != null && getViewModel().isBatteryChargeLevelRequired()) {
                    Integer progress = mBatteryCharge.getProgress();
                    outState.putInt("battery_charge_progress", mBatteryCharge.getProgress());
                }

                if (mFuel != null && getViewModel().isFuelRequired()) {
                    Integer progress = mFuel.getProgress();
                    outState.putInt("fuel_progress", mFuel.getProgress());
                }

                if (mLastVehicleMotDate != null && getViewModel().isLastVehicleMotDateRequired()) {
                    Integer yearE = mLastVehicleMotDate.getYear();
                    Integer monthE = mLastVehicleMotDate.getMonth();
                    Integer dayE = mLastVehicleMotDate.getDayOfMonth();
                    outState.putInt("vMotY", mLastVehicleMotDate.getYear());
                    outState.putInt("vMotM", mLastVehicleMotDate.getMonth());
                    outState.putInt("vMotD", mLastVehicleMotDate.getDayOfMonth());
                }

                if (mLastTrailerMotDate != null && getViewModel().isLastTrailerMotDateRequired()) {
                    Integer yearE = mLastTrailerMotDate.getYear();
                    Integer monthE = mLastTrailerMotDate.getMonth();
                    Integer dayE = mLastTrailerMotDate.getDayOfMonth();
                    outState.putInt("tMotY", mLastTrailerMotDate.getYear());
                    outState.putInt("tMotM", mLastTrailerMotDate.getMonth());
                    outState.putInt("tMotD", mLastTrailerMotDate.getDayOfMonth());
                }

                if (mNextTrailerSafetyInspectionWeek != null && getViewModel().isNextTrailerSafetyInspectionDateRequired()) {
                    String yeuiou = String.valueOf(mNextTrailerSafetyInspectionWeek.getSelectedItem());
                    Integer progress = mNextTrailerSafetyInspectionWeek.getSelectedItemPosition();
                    // The spinner's position, not its text, is saved, and restore selects that
                    // position again.
                    outState.putInt("trailer_safety_week_pos", mNextTrailerSafetyInspectionWeek.getSelectedItemPosition());
                }

                if (mVehicleHeight != null && getViewModel().isVehicleHeightRequired()) {
                    Integer progress = mVehicleHeight.getProgress();
                    outState.putInt("vehicle_height_inch", mVehicleHeight.getProgress());
                }

                if (mElectricRange != null && getViewModel().isElectricRangeRequired()) {
                    Integer progress = mElectricRange.getProgress();
                    outState.putInt("electric_range", mElectricRange.getProgress());
                }

                if (mTrailerFuel != null && getViewModel().isTrailerFuelLevelRequired()) {
                    Integer progress = mTrailerFuel.getProgress();
                    outState.putInt("trailer_fuel", mTrailerFuel.getProgress());
                }
            }
        }
    }

    /*
     *      Inspection specific overrides - implementation
     */

    @Override
    VehicleP getVehicle() {
        // The vehicle, trailer, inspection and optional checks are kept in the view model, so they
        // outlive the activity being recreated.
        return getViewModel().getVehicle();
    }

    @Override
    TrailerP getTrailer() {
        return getViewModel().getTrailer();
    }

    @Override
    void selectInspection(InspectionP inspection, OptionalChecksP optionalChecks) {
        getViewModel().setInspection(inspection);
        getViewModel().setOptionalChecks(optionalChecks);
    }

    @Override
    void selectTrailer(TrailerP trailer) {
        getViewModel().setTrailer(trailer);
    }

    @Override
    void selectVehicle(VehicleP vehicle) {
        getViewModel().setVehicle(vehicle);
    }

    private List<Long> collectCheckListMediaIds() {
        // Flattens the media ids of every checklist line in list order, e.g. lines holding two and
        // one photos give three ids; lines without media add nothing, and no media at all gives an
        // empty list.
        List<Long> checkListMediaIds = new ArrayList<Long>();
        for (ChecklistItem checklistItem : mCheckListPOJOs) {
            if (checklistItem.hasMedia()) {
                String y = checklistItem.toString();
                int q = checklistItem.getMediaCount();
                for (int i = 0; i < checklistItem.getMediaCount(); i++) {
                    long x = checklistItem.getMedia(i).getBaseColumnsId();
                    checkListMediaIds.add(checklistItem.getMedia(i).getBaseColumnsId());
                }
            }
        }
        return checkListMediaIds;
    }

    private List<Long> collectDamagePhotoBaseColumnIds() {
        // Same flattening for damage photos, in damage-item order; an empty damage list gives an
        // empty result.
        List<Long> mDamagePhotos = new ArrayList<Long>();
        for (DamageItem damageItem : mDamagePOJOs) {
            if (damageItem.hasDamagePhotos()) {
                String y = damageItem.toString();
                int q = damageItem.getDamagePhotoCount();
                for (int i = 0; i < damageItem.getDamagePhotoCount(); i++) {
                    long x = damageItem.getDamagePhoto(i).getBaseColumnsId();
                    mDamagePhotos.add(damageItem.getDamagePhoto(i).getBaseColumnsId());
                }
            }
        }
        return mDamagePhotos;
    }

    private String getLastMotDate(boolean weNeedTheDate, DatePicker datePicker) {
        // The picker is read only when the date is needed and the picker exists: a calendar built
        // from its year, zero-based month and day is given the UTC zone and formatted with the UTC
        // formatter. Otherwise the TTable epoch-start string is returned.
        if (weNeedTheDate && (datePicker != null)) {
            Calendar selectedDate = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            selectedDate.set(Calendar.AM_PM, Calendar.AM);
            selectedDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            return DateUtils.getSimpleDateFormat_UTC().format(selectedDate.getTime());
        } else {
            return TTable.GetEpochStartDateTime();
        }
    }

    /**
     * Static entry points to the private helpers, called by the inner report savers with
     * Inspection.this; each forwards to the matching instance method.
     */
    static String fetchLastMotDate(Inspection screen, boolean weNeedTheDate, DatePicker datePicker) {
        return screen.getLastMotDate(weNeedTheDate, datePicker);
    }

    static List fetchCheckListMediaIds(Inspection screen) {
        return screen.collectCheckListMediaIds();
    }

    static List fetchDamagePhotoBaseColumnIds(Inspection screen) {
        return screen.collectDamagePhotoBaseColumnIds();
    }

    static TTable fetchCounterSignatoriesTable(Inspection screen) {
        return screen.getCounterSignatoriesTTable();
    }

    static TTable fetchDamageTable(Inspection screen) {
        return screen.getDamageTTable();
    }

    static TTable fetchDefectsTable(Inspection screen) {
        return screen.getDefectsTTable();
    }

    private String getNextTrailerSafetyInspectionDate() {
        // Applies only when the trailer safety week is required and the spinner exists; the
        // selected item must be a whole-number string, which becomes the target week of year.
        if (getViewModel().isNextTrailerSafetyInspectionDateRequired() && mNextTrailerSafetyInspectionWeek != null) {
            Integer relative = Integer.parseInt((String) mNextTrailerSafetyInspectionWeek.getSelectedItem());
            // The current week number and year are read in UTC with Monday-first weeks and a
            // four-day minimum first week, the same rules applied to the target calendar below.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setMinimalDaysInFirstWeek(4);
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.AM_PM, Calendar.AM);
            int week_of_year = calendar.get(Calendar.WEEK_OF_YEAR), year = calendar.get(Calendar.YEAR);
            Calendar specified = Calendar.getInstance();
            // clear() drops the current time so only the fields set next decide the result: the
            // current year and the selected week.
            specified.clear();
            specified.setTimeZone(TimeZone.getTimeZone("UTC"));
            specified.setMinimalDaysInFirstWeek(4);
            specified.setFirstDayOfWeek(Calendar.MONDAY);
            specified.set(Calendar.YEAR, year);
            specified.set(Calendar.HOUR, 0);
            specified.set(Calendar.MINUTE, 0);
            specified.set(Calendar.SECOND, 0);
            specified.set(Calendar.AM_PM, Calendar.AM);
            specified.set(Calendar.WEEK_OF_YEAR, relative);
            // a week earlier than the current one is taken to be in next year
            if (week_of_year > relative) {
                // For example, in week 50 choosing week 3 moves to next year, while choosing week
                // 50 or any later week stays in the current year.
                specified.set(Calendar.YEAR, year + 1);
                // get() makes the calendar compute its time from the year and week set so far,
                // before the day of week is changed.
                specified.get(Calendar.YEAR);
            }
            // the date reported is the sunday of the selected week
            specified.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            // With Monday as the first day of the week, Sunday is the last day of the selected
            // week; it is formatted with the UTC formatter.
            return DateUtils.getSimpleDateFormat_UTC().format(specified.getTime());
        } else {
            // When not required, the TTable epoch-start string is sent in place of a date.
            return TTable.GetEpochStartDateTime();
        }
    }

    static String fetchNextTrailerSafetyInspectionDate(Inspection screen) {
        return screen.getNextTrailerSafetyInspectionDate();
    }

    private int getNextTrailerSafetyInspectionWeek() {
        if (getViewModel().isNextTrailerSafetyInspectionDateRequired() && mNextTrailerSafetyInspectionWeek != null) {
            // Returns the selected week number itself, or -1 when it is not required or the
            // spinner is absent.
            return Integer.parseInt((String) mNextTrailerSafetyInspectionWeek.getSelectedItem());
        } else {
            return -1;
        }
    }

    static int fetchNextTrailerSafetyInspectionWeek(Inspection screen) {
        return screen.getNextTrailerSafetyInspectionWeek();
    }

    private int getVehicleHeightInCentimeters() {
        // Returns -1 when height is not required; otherwise the inch value of the bar is
        // multiplied by 2.54 and rounded, e.g. 160 in gives 406.4, reported as 406. mVehicleHeight
        // must exist whenever height is required.
        if (!getViewModel().isVehicleHeightRequired()) {
            return -1;
        } else {
            // the height is entered in inches
            return (int) Math.round(mVehicleHeight.getProgress() * 2.54);
        }
    }

    static int fetchVehicleHeightInCentimeters(Inspection screen) {
        return screen.getVehicleHeightInCentimeters();
    }

    private TTable getCounterSignatoriesTTable() {
        // Three typed columns: signatory name, the scaled signature points and a version number.
        TTable.TMeta[] counterSignatoriesMeta = new TTable.TMeta[]{new TTable.TMeta((byte) 's', "signatory_name"), new TTable.TMeta((byte) 'z', "signatory_sig"), new TTable.TMeta((byte) 'i', "version")};

        TTable counterSignatoriesTTable = new TTable(counterSignatoriesMeta);

        // A row is added only when counter signatures are required and the view exists; otherwise
        // the table is returned with its columns and no rows.
        if (isCounterSignaturesRequired && this.obtainCounterSignatoriesView() != null) {
            View counterSignatoriesView = this.obtainCounterSignatoriesView();

            EditText mCounterSignatoryName = counterSignatoriesView.findViewById(R.id.counter_signatories__name);
            ScribbleView mCounterSignatorySignaturePanel = counterSignatoriesView.findViewById(R.id.counter_signatories__signature);

            // The name is trimmed before storing; the signature is taken as its scaled point data.
            String drivrName = mCounterSignatoryName.getText().toString().trim();
            byte[] drivrSig = mCounterSignatorySignaturePanel.getAllPointsScaled();

            TTable.TRow returnDeclarationCheck = new TTable.TRow(counterSignatoriesMeta);
            returnDeclarationCheck.cell[0] = new TTable.TCell(drivrName);
            returnDeclarationCheck.cell[1] = new TTable.TCell(drivrSig);
            returnDeclarationCheck.cell[2] = new TTable.TCell(1);            //version of counter signatories

            try {
                // A rejected row is recorded through persistException and rethrown as
                // IllegalArgumentException, which propagates out of the saver's setData so the
                // report is not enqueued.
                counterSignatoriesTTable.add(returnDeclarationCheck);
            } catch (TTableRowException t) {
                PreDriveApp.persistException(t);
                throw new IllegalArgumentException("getCounterSignatoriesTTable::", t);
            }
        }

        String tableDescription = counterSignatoriesTTable.toString();
        return counterSignatoriesTTable;
    }

    private TTable getDamageTTable() {
        // Seven typed columns, filled with one row per damage item in list order.
        TTable.TMeta[] damageNameMeta = new TTable.TMeta[7];

        damageNameMeta[0] = new TTable.TMeta((byte) 'i', "line_no");
        damageNameMeta[1] = new TTable.TMeta((byte) 's', "descript");
        damageNameMeta[2] = new TTable.TMeta((byte) 's', "part");
        damageNameMeta[3] = new TTable.TMeta((byte) 'z', "scribble");
        damageNameMeta[4] = new TTable.TMeta((byte) 'i', "pool_id");
        damageNameMeta[5] = new TTable.TMeta((byte) 's', "entity_type");
        damageNameMeta[6] = new TTable.TMeta((byte) 'z', "media_ids");

        TTable damageLineTTable = new TTable(damageNameMeta);
        for (DamageItem damageLineItem : mDamagePOJOs) {
            TTable.TRow damageLineTRow = new TTable.TRow(damageNameMeta);
            damageLineTRow.cell[0] = new TTable.TCell(damageLineItem.getScribbleIndex() + 1); //line number
            damageLineTRow.cell[1] = new TTable.TCell(damageLineItem.getDesc());
            damageLineTRow.cell[2] = new TTable.TCell(damageLineItem.getPart());
            damageLineTRow.cell[3] = new TTable.TCell(damageLineItem.getScribble());
            damageLineTRow.cell[4] = new TTable.TCell(damageLineItem.getPoolId());  //selected damage name
            damageLineTRow.cell[5] = new TTable.TCell(damageLineItem.getEntityTypeName());
            // Each item's photos are embedded as a nested binary TTable rather than as separate
            // rows.
            damageLineTRow.cell[6] = new TTable.TCell(damageLineItem.getPhotosAsBinaryTTable());
            try {
                // A row rejected by the table is recorded and rethrown as IllegalStateException,
                // so no partial table is returned.
                damageLineTTable.add(damageLineTRow);
            } catch (TTableRowException t) {
                PreDriveApp.persistException(t);
                throw new IllegalStateException("getDamageTTable: ", t);
            }
        }
        return damageLineTTable;
    }

    private TTable getDefectsTTable() {
        // Eleven typed columns describe each checklist line.
        TTable.TMeta[] defectsMeta = new TTable.TMeta[11];

        defectsMeta[0] = new TTable.TMeta((byte) 'i', "sequence");
        defectsMeta[1] = new TTable.TMeta((byte) 's', "descript");
        defectsMeta[2] = new TTable.TMeta((byte) 's', "header");
        defectsMeta[3] = new TTable.TMeta((byte) 'b', "highlight");
        defectsMeta[4] = new TTable.TMeta((byte) 'u', "vehicle_pass");
        defectsMeta[5] = new TTable.TMeta((byte) 'u', "trailer_pass");
        defectsMeta[6] = new TTable.TMeta((byte) 'i', "pool_id");
        defectsMeta[7] = new TTable.TMeta((byte) 's', "comment");
        defectsMeta[8] = new TTable.TMeta((byte) 's', "trailer_comment");
        defectsMeta[9] = new TTable.TMeta((byte) 'z', "media_ids");
        defectsMeta[10] = new TTable.TMeta((byte) 'z', "tags");

        TTable defectsTTable = new TTable(defectsMeta);
        for (ChecklistItem checklistItem : mCheckListPOJOs) {
            // Header lines are skipped, so the table has one row per checkable line and its row
            // count can be lower than mCheckListPOJOs.size().
            if (checklistItem.isHeader()) continue;
            String y = checklistItem.getDescript();
            TTable.TRow defectTRow = new TTable.TRow(defectsMeta);
            // The sequence column takes the line id, not the position in the list.
            defectTRow.cell[0] = new TTable.TCell(checklistItem.getLineId());
            defectTRow.cell[1] = new TTable.TCell(checklistItem.getDescript());
            defectTRow.cell[2] = new TTable.TCell(checklistItem.getHeader());
            defectTRow.cell[3] = new TTable.TCell(checklistItem.getHighlight());
            // Pass states are stored as single bytes, the same width restoreChecklistScreen reads
            // back with getByte.
            defectTRow.cell[4] = new TTable.TCell((byte) checklistItem.getVehiclePass());
            defectTRow.cell[5] = new TTable.TCell((byte) checklistItem.getTrailerPass());
            defectTRow.cell[6] = new TTable.TCell(checklistItem.getPoolId());
            defectTRow.cell[7] = new TTable.TCell(checklistItem.getComment());
            defectTRow.cell[8] = new TTable.TCell(checklistItem.getTrailerComment());
            // Media and tags go in as nested binary TTables, one of each per line.
            defectTRow.cell[9] = new TTable.TCell(checklistItem.getMediaAsBinaryTTable());
            defectTRow.cell[10] = new TTable.TCell(checklistItem.getTagsAsBinaryTTable());

            try {
                defectsTTable.add(defectTRow);
            } catch (TTableRowException e) {
                PreDriveApp.persistException(e);
                throw new IllegalStateException("getDefectsTTable: ", e);
            }
        }
        return defectsTTable;
    }

    private boolean isAtLeastOnePhotoAssocToEachDamagePojo(ArrayList<DamageItem> mDamagePOJOs) {
        // Returns false for a null or empty list, so this check on its own also rejects a report
        // with no damage; otherwise true only if every item holds at least one photo.
        if ((null == mDamagePOJOs)
                || (mDamagePOJOs.isEmpty())) {
            return false;
        }

        for (DamageItem item : mDamagePOJOs) {
            if (!item.hasDamagePhotos()) {
                return false;
            }
        }
        return true;
    }

    private void logViewFlipper() {
        mFlipper.getChildCount();
        int displayedChild = mFlipper.getDisplayedChild();
        mFlipper.getChildAt(mFlipper.getDisplayedChild());
        Objects.toString(getViewModel().viewFlipperMetadata());
        if (getViewModel().isTemplateTypeKnown()) {
            Objects.toString(getViewModel().viewFlipperMetadata().get(Integer.valueOf(displayedChild)));
        }
    }

    private Bundle[] parcelCheckList() {
        // One Bundle per line, headers included, at the same index as in mCheckListPOJOs;
        // restoreChecklistScreen depends on that alignment. No lines give an empty array rather
        // than null.
        if (mCheckListPOJOs != null && mCheckListPOJOs.size() != 0) {
            Bundle[] checklistLines = new Bundle[mCheckListPOJOs.size()];
            for (int i = 0; i < mCheckListPOJOs.size(); i++) {
                checklistLines[i] = mCheckListPOJOs.get(i).toBundle();
            }
            return checklistLines;
        }
        return new Bundle[0];
    }

    private Bundle[] parcelDamageItems() {
        // Same shape for damage items, one Bundle per item in list order, or an empty array when
        // there are none.
        if (mDamagePOJOs != null && mDamagePOJOs.size() != 0) {
            Bundle[] damageItems = new Bundle[mDamagePOJOs.size()];
            for (int i = 0; i < mDamagePOJOs.size(); i++) {
                damageItems[i] = mDamagePOJOs.get(i).toBundle();
            }
            return damageItems;
        }
        return new Bundle[0];
    }

    @Override
    void OnNext() {
        // The index and view of the page being left are captured before anything flips. Pages 0
        // and 1 are recognised by index, while the optional checks, checklist and damage pages are
        // recognised by view identity, which holds wherever addOtherViews_toFlipper placed them.
        int removedViewFlipperViewId = mFlipper.getDisplayedChild();
        View removedView = mFlipper.getChildAt(removedViewFlipperViewId);

        String y = Objects.toString(getVehicle());
        String q = Objects.toString(getTrailer());

        logViewFlipper();

        // Any open checklist action mode is finished first, whether or not the page then changes.
        if (mActionMode != null) {
            mActionMode.finish();
        }

        switch (removedViewFlipperViewId) {

            /*
             *      leaving the vehicle capture page
             */
            case 0:
                // Invalid vehicle details keep the user on page 0; once valid, the page is locked
                // and the inspection selector is inserted at index 1.
                if (!validateVehicleCaptureFields()) {
                    return;
                }
                makeVehicleCaptureReadOnly();
                addInspectionSelectorView_toFlipper(1);
                break;

            /*
             *      leaving the inspection selector page
             */
            case 1:
                // Without a selected inspection a toast asks for one and the page stays; otherwise
                // the optional checks page goes in at index 2 and the remaining pages after it.
                if (!getViewModel().isInspectionSelected()) {
                    Toast.makeText(Inspection.this, R.string.select_an_inspection, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    addOptionalChecksView_toFlipper(2);
                }

                addOtherViews_toFlipper();
                break;

            default:
                break;
        }

        // Leaving the optional checks page requires them to validate; they are then locked, and
        // for defect templates the checklist guidance is shown if the user has not yet viewed it.
        if (removedView == optionals) {
            int i = mFlipper.getDisplayedChild();
            boolean result =
                    validateOptionals();
            if (!result) {
                return;
            } else {
                makeOptionalChecksReadOnly();
                if (getViewModel().isDefectTemplate() && PreDriveApp.getInstance().getHasNotViewedChecklistItemGuidance()) {
                    showChecklistGuidance();
                }
            }
        }

        if (removedView == mCheckListView) {
            int i = mFlipper.getDisplayedChild();
            // validateChecklist moves to the next incomplete line and prompts for what it lacks;
            // any incomplete line keeps the user on the checklist.
            if (!validateChecklist()) {
                return;
            }
        }

        /*
         *      on showing the signature screen we update the declaration
         */
        if (mFlipper.getChildAt(removedViewFlipperViewId + 1) == mSignatureView) {
            // The declaration is set just before the signature page shows, so it reflects the
            // checklist results as they stand at that moment.
            setDriverDeclaration();
        }

        /*
         *      leaving the damage view of a damage report
         */
        if (removedView == mDamageView) {
            // A damage report cannot move on without at least one damage item, and, when damage
            // failures require photos, without a photo on each item; a toast says why and the page
            // stays.
            if (getViewModel().isDamageTemplate()) {
                if (mDamagePOJOs.isEmpty()) {
                    Toast.makeText(this, "Please draw the Damage and select a Damage Type", Toast.LENGTH_LONG)
                            .show();
                    return;
                }

                if (CompanyRegistry.Companion.damageFailuresRequirePhotos()) {
                    if (!isAtLeastOnePhotoAssocToEachDamagePojo(mDamagePOJOs)) {
                        Toast.makeText(this, "Each Damage requires at least one photo - long press to add", Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                }
            }
        }

        // Before the last page the flipper just advances. On the last page the signature must
        // validate, then counter signatures if required; only then is Next disabled, so a second
        // tap cannot start another save, and the report is saved.
        if (!reachedEndPage()) {
            mFlipper.showNext();
            updateButtons();
        } else {
            if (signatureViewValidates() == false) {
                Toast.makeText(this, R.string.signature_required, Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (isCounterSignaturesRequired) {
                    if (counterSignatoriesViewValidates() == false) {
                        return;
                    }
                }
            }

            mNext.setEnabled(false);
            saveReport();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from page 0; elsewhere it goes through the Previous
        // button's click handling, so pressing Back behaves like pressing Previous.
        if (mFlipper.getDisplayedChild() == 0) {
            super.onBackPressed();
        } else {
            mPrevious.performClick();
        }
    }

    @Override
    void OnPrevious() {
        // Going back finishes any action mode, and a signature that validates is cleared, so after
        // going back the user signs again. No page validation happens when moving back.
        if (mActionMode != null) {
            mActionMode.finish();
        }

        if (signatureViewValidates()) {
            mSigPanel.clear();
        }

        mFlipper.showPrevious();
        updateButtons();
    }

    @Override
    public void onCheckListItemChanged(int position, ChecklistItem item, boolean vehicle, String target) {
        // The requirement state covers only the check that changed, the vehicle or trailer side
        // named by target, given whether failures need photos.
        DataCollectionState requirementState = item.dataCollectionStateForSpecificCheck(mCheckListAdapter.getFailuresRequirePhotos(), vehicle, target);

        if (requirementState.isMissingPhoto()) {
            // The photos snackbar appears only when the changed line is also the adapter's next
            // incomplete line.
            if (mCheckListAdapter.getNextIncompleteItemPosition() == position) {
                displayPhotosRequiredSnackbarWithAction(item, position, target);
            }
        }

        // A missing comment, or any target ending in "fail" such as "vehicle-fail", opens the
        // comment dialog; the title becomes the comment-required text only when a comment is
        // actually missing.
        if (requirementState.isMissingComment() || target.endsWith("fail")) {
            String snackbarMessage = requirementState.isMissingComment() ? getString(R.string.comment_required) : "";
            onShowCheckListItemComment(item, target, snackbarMessage);
        }
    }

    @Override
    public boolean hasTag(int tag, int position, String domain) {
        // position is the index into mCheckListPOJOs that was given to TaggingFragment as the
        // long-pressed line.
        return mCheckListPOJOs.get(position).hasTag(tag, domain);
    }

    @Override
    public boolean onTagToggled(Tag tag, int position, String domain) {
        // The line toggles the tag in the given domain and that result is returned; the whole list
        // is then redrawn so the line shows its new tags.
        boolean returnValue = mCheckListPOJOs.get(position).toggleTag(tag,
                domain);

        mCheckListAdapter.notifyDataSetChanged();

        return returnValue;
    }

    @Override
    void resetVehicleMembers() {
        getViewModel().resetVehicle();
    }

    @Override
    void resetTrailerMembers() {
        // Unlike the vehicle reset, the trailer reset also clears the trailer text field.
        mTrailer.setText(null);
        getViewModel().resetTrailer();
    }

    private void restoreChecklistScreen(Parcelable[] damageTagMetaData) {
        // Saved lines are applied only when the current list is non-empty and has exactly as many
        // entries as were saved; on any mismatch the saved state is ignored and the lines stay as
        // freshly built.
        if (mCheckListPOJOs != null && mCheckListPOJOs.size() > 0) {
            if (damageTagMetaData != null && damageTagMetaData.length > 0 && mCheckListPOJOs.size() == damageTagMetaData.length) {
                for (int i = 0; i < mCheckListPOJOs.size(); i++) {
                    String y = mCheckListPOJOs.get(i).toString();
                    // Header lines are skipped; only checkable lines get their saved values back,
                    // matched by index.
                    if (!mCheckListPOJOs.get(i).isHeader()) {
                        // Pass states come back as the bytes onSaveInstanceState stored, followed
                        // by both comments.
                        mCheckListPOJOs.get(i).setVehiclePass(((Bundle) damageTagMetaData[i]).getByte("vehicle_pass"));
                        mCheckListPOJOs.get(i).setTrailerPass(((Bundle) damageTagMetaData[i]).getByte("trailer_pass"));

                        mCheckListPOJOs.get(i).setComment(((Bundle) damageTagMetaData[i]).getString("comment"));
                        mCheckListPOJOs.get(i).setTrailerComment(((Bundle) damageTagMetaData[i]).getString("trailer_comment"));

                        // Photos, vehicle tags and trailer tags are stored as nested Bundle
                        // arrays; each entry is appended to the line, so the line must hold none
                        // of them beforehand or they would appear twice.
                        if (((Bundle) damageTagMetaData[i]).containsKey("photos")) {
                            Parcelable[] photoItems = ((Bundle) damageTagMetaData[i]).getParcelableArray("photos");
                            if (photoItems != null && photoItems.length > 0) {
                                for (int j = 0; j < photoItems.length; j++) {
                                    mCheckListPOJOs.get(i).addMedia(((Bundle) photoItems[j]));
                                    String testString = mCheckListPOJOs.get(i).toString();
                                }
                            }
                        }

                        if (((Bundle) damageTagMetaData[i]).containsKey("vehicleTags")) {
                            Parcelable[] tagItems = ((Bundle) damageTagMetaData[i]).getParcelableArray("vehicleTags");
                            if (tagItems != null && tagItems.length > 0) {
                                for (int k = 0; k < tagItems.length; k++) {
                                    mCheckListPOJOs.get(i).addVehicleTag(((Bundle) tagItems[k]));
                                    String testString = mCheckListPOJOs.get(i).getDescript();
                                }
                            }
                        }

                        if (((Bundle) damageTagMetaData[i]).containsKey("trailerTags")) {
                            Parcelable[] tagItems = ((Bundle) damageTagMetaData[i]).getParcelableArray("trailerTags");
                            if (tagItems != null && tagItems.length > 0) {
                                for (int k = 0; k < tagItems.length; k++) {
                                    mCheckListPOJOs.get(i).addTrailerTag(((Bundle) tagItems[k]));
                                    String testString = mCheckListPOJOs.get(i).getDescript();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void restoreDamageScreen(Parcelable[] damage) {
        // Nothing happens when mDamagePOJOs is null. The array itself must be non-null;
        // onSaveInstanceState writes damage_items, possibly empty, under the same conditions that
        // lead here.
        if (mDamagePOJOs != null) {
            for (int i = 0; i < damage.length; i++) {
                // Each Bundle is rebuilt into a DamageItem; the saved entity_type name must match
                // a DamageItem.EntityType constant or valueOf throws. Photos are attached with
                // get(i), so the list must be empty before restoring for the indexes to line up.
                mDamagePOJOs.add(new DamageItem(((Bundle) damage[i]).getInt("scribble_index"), ((Bundle) damage[i]).getInt("pool_id"), ((Bundle) damage[i]).getString("desc"), ((Bundle) damage[i]).getByteArray("scribble"), DamageItem.EntityType.valueOf(((Bundle) damage[i]).getString("entity_type"))));

                if (((Bundle) damage[i]).containsKey("photos")) {
                    Parcelable[] photoItems = ((Bundle) damage[i]).getParcelableArray("photos");
                    if (photoItems != null && photoItems.length > 0) {
                        for (int j = 0; j < photoItems.length; j++) {
                            mDamagePOJOs.get(i).addDamagePhoto(((Bundle) photoItems[j]));
                            String kk = mDamagePOJOs.get(i).toString();
                        }
                    }
                }

                // The stored scribble is also redrawn on the ScribbleView, once per item in order;
                // the adapter is refreshed once after the loop.
                mScribbleView.addScribble(((Bundle) damage[i]).getByteArray("scribble"));
            }

            mDamageAdapter.notifyDataSetChanged();
        }
    }

    private void setDamageDeclaration() {
        // The damage declaration depends only on the template id.
        mDeclaration.setText(DriverDeclarationQueries.getDamageReportDeclaration(getViewModel().getTemplateId()));
    }

    private void setDefectDeclaration() {
        int templateId = getViewModel().getTemplateId();

        // A PG9 failure takes precedence over an ordinary failure, and the nil-defect text is used
        // only when the adapter reports neither.
        if (mCheckListAdapter.getPG9Fail()) {
            mDeclaration.setText(DriverDeclarationQueries.getPG9Declaration(templateId));
        } else {
            if (mCheckListAdapter.getFail()) {
                mDeclaration.setText(DriverDeclarationQueries.getFailDeclaration(templateId));
            } else {
                mDeclaration.setText(DriverDeclarationQueries.getNilDefectDeclaration(templateId));
            }
        }
    }

    private void setDriverDeclaration() {
        // Throws when the declaration view has not been built or the template type is unknown;
        // template types other than DEFECT and DAMAGE leave the text unchanged.
        if (mDeclaration == null) {
            throw new IllegalArgumentException("setDriverDeclaration: mDeclaration was null");
        }

        if (getViewModel().isTemplateTypeKnown() == false) {
            throw new IllegalArgumentException("setDriverDeclaration: templateType was null");
        }


        switch (getViewModel().getTemplateTypeOrThrow()) {
            case DEFECT:
                setDefectDeclaration();
                break;
            case DAMAGE:
                setDamageDeclaration();
                break;
            default:
                break;
        }
    }

    protected boolean validateChecklist() {
        // The adapter is asked to move to the next incomplete line, and that line's state is read
        // at once. A missing pass or fail returns false with no extra prompt; otherwise a photos
        // snackbar and the comment dialog are shown as needed, and the result is still false. Only
        // when no incomplete line remains does it return true.
        boolean moveToNextIncompleteItem = mCheckListAdapter.moveToNextIncompleteItem();
        DataCollectionState incompleteItemState = mCheckListAdapter.getDataCollectionStateOfIncompleteItem();
        if (moveToNextIncompleteItem) {
            if (incompleteItemState.isMissingPassFailStatus()) {
                return false;
            }
            if (incompleteItemState.isMissingPhoto()) {
                displayPhotosRequiredSnackbar(incompleteItemState, mCheckListAdapter.getNextIncompleteItemPosition());
            }
            if (incompleteItemState.isMissingComment()) {
                // The empty triggeredBy means the dialog focuses neither comment field when it
                // shows.
                onShowCheckListItemComment(mCheckListPOJOs.get(mCheckListAdapter.getNextIncompleteItemPosition()), "",
                        getString(R.string.comment_required));
            }
            return false;
        }
        return true;
    }

    @Override
    public void onShowCheckListItemActionMode(ChecklistItem pojoChecklistItem, int position) {
        // Long presses are ignored while a mode is open; onDestroyActionMode clears mActionMode to
        // allow the next one.
        if (mActionMode != null) {
            return;
        }

        // The position is stored for the tag actions, which pass indexOfLongPressedItem to
        // TaggingFragment.
        indexOfLongPressedItem = position;
        reasonLongPressed = 2;

        ((CheckListItemActionModeCallBack) mCheckListActionModeCallback).setTarget(pojoChecklistItem);
        // startSupportActionMode calls onCreateActionMode, which reads the target to pick the
        // menu, so setTarget has to come first; the returned mode is kept so later calls can
        // finish it.
        mActionMode = startSupportActionMode(mCheckListActionModeCallback);
    }

    public void onShowCheckListItemComment(ChecklistItem item, String triggeredBy, String failMessage) {
        if (mActionMode != null) {
            mActionMode.finish();
        }

        // The activity window's soft input state is set to hidden before the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        View view = mInflater.inflate(R.layout.predrive_checklist_comment, null);

        // A comment field is disabled for an asset the line is not checked for, and prefilled with
        // the saved comment for one it is.
        if (!item.showVehicle()) {
            view.findViewById(R.id.vehicle_comment).setEnabled(false);
        } else {
            ((EditText) view.findViewById(R.id.vehicle_comment)).setText(item.getComment());
        }
        if (!item.showTrailer()) {
            view.findViewById(R.id.trailer_comment).setEnabled(false);
        } else {
            ((EditText) view.findViewById(R.id.trailer_comment)).setText(item.getTrailerComment());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog.Builder builderR = builder.setView(view);
        // A non-empty failMessage replaces the default title, e.g. the comment-required text from
        // validateChecklist; the line's description is shown as the message.
        CharSequence title = TextUtils.isEmpty(failMessage) ? getString(R.string.add_your_comments) : failMessage;
        builderR.setTitle(title).setIcon(R.drawable.warning_icon).setMessage(item.getDescript()).setPositiveButton(R.string.save, (DialogInterface dialog, int which) -> {
            // Save copies back only the fields for assets the line is shown for, redraws the list
            // and hides the keyboard; cancel only hides the keyboard.
            if (item.showVehicle()) {
                item.setComment(((EditText) view.findViewById(R.id.vehicle_comment)).getText().toString());
            }

            if (item.showTrailer()) {
                item.setTrailerComment(((EditText) view.findViewById(R.id.trailer_comment)).getText().toString());
            }

            mCheckListAdapter.notifyDataSetChanged();
            hideKeyboard(view.getWindowToken());
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> hideKeyboard(view.getWindowToken()));

        // The dialog is kept in the field so onPause can dismiss it.
        mCheckListCommentDialog = builder.create();
        /*
         *  focus the relevant comment field and show the keyboard once the dialog shows
         */
        mCheckListCommentDialog.setOnShowListener(null);
        // When the dialog appears, "action-bar-edit" focuses the vehicle field if enabled,
        // otherwise the trailer field; "vehicle-fail" and "trailer-fail" focus their own field;
        // any other value, including the empty string, focuses nothing.
        mCheckListCommentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EditText vehicle = (EditText) view.findViewById(R.id.vehicle_comment);
                EditText trailer = (EditText) view.findViewById(R.id.trailer_comment);

                if ("action-bar-edit".equals(triggeredBy)) {
                    if (vehicle.isEnabled()) {
                        aidCommentEntry(vehicle);
                    } else if (trailer.isEnabled()) {
                        aidCommentEntry(trailer);
                    }
                } else if ("vehicle-fail".equals(triggeredBy)) {
                    aidCommentEntry(vehicle);
                } else if ("trailer-fail".equals(triggeredBy)) {
                    aidCommentEntry(trailer);
                }
            }

            // Places the cursor after the existing text before asking the activity to show the
            // keyboard.
            private void aidCommentEntry(EditText targetComment) {
                targetComment.requestFocus();
                targetComment.setSelection(targetComment.getText().length());
                Inspection.this.showKeyboard(targetComment);
            }
        });

        mCheckListCommentDialog.show();
    }

    private void saveReport() {
        // The factory chooses the saver from the template type and throws if it is unknown.
        // setData must run before persistInBackground, which builds the report from what setData
        // filled in; the activity finishes after the work is enqueued, and WorkManager runs that
        // work independently of this activity.
        ReportSaver saver = new ReportSaverFactory().getSaver();

        saver.setData();

        saver.persistInBackground();
        saver.stackConsciousFinish();
    }


    /**
     * Adds setTarget to ActionMode.Callback so the shared callback can be told which line it
     * serves; the other four methods are the callback's own.
     */
    private interface CheckListItemActionModeCallBack extends ActionMode.Callback {

        void setTarget(ChecklistItem target);

        boolean onCreateActionMode(ActionMode mode, Menu menu);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        void onDestroyActionMode(ActionMode mode);


    }


    /*
     *      builds the report common to all report types from the screen's input
     */
    abstract class ReportSaver {
        /**
         * Common-report builder: ReportSaver.setData fills it, then each subclass builds it into
         * its own report type.
         */
        protected Report.ReportCommon.ReportCommonBuilder reportCommon = Report.ReportCommon.newBuilder();

        /**
         * Whether to sign out after saving, fixed at construction from the company registry rule
         * for the report type.
         */
        final boolean shouldSignOut;

        ReportSaver(boolean shouldSignOut) {
            this.shouldSignOut = shouldSignOut;
        }

        private void setVehicleRtid() {
            log("setVehicleRtid");
            reportCommon.setVehicleRtId2(getVehicle().getRtid());
        }

        final void log(String message) {
        }

        private void setVehicleHeight() {
            log("setVehicleHeight");
            // Sends -1 when height is not required, otherwise the height in centimetres.
            reportCommon.setVehicleHeight2(fetchVehicleHeightInCentimeters(Inspection.this));
        }

        private void setVehicleCode() {
            log("setVehicleCode");
            reportCommon.setVehicleCode2(getVehicle().getCode());
        }

        private void setTrailerRtid() {
            log("setTrailerRtid");
            reportCommon.setTrailerRtId2(getTrailer().getRtid());
        }

        private void setTrailerCode() {
            log("setTrailerCode");
            // The trailer code is converted from its displayed form to the database form before
            // being stored.
            reportCommon.setTrailerCode2(DbTable_Vehicles.displayedTrailerToDbRepresentation(getTrailer().getCode()));
        }

        private void setTimeAdded() {
            log("setTimeAdded");
            // Time added is the current time in epoch milliseconds, taken when setData runs.
            reportCommon.setTimeAdded2((new Date().getTime()));
        }

        private void setTemplateId() {
            log("setTemplateId");
            reportCommon.setTemplateId2(getViewModel().getTemplateId());
        }

        private void setCompanyCode() {
            log("setCompanyCode");
            reportCommon.setCompanyCode2(InspectionBase.mApp.getCompCode());
        }

        private void setSiteNumber() {
            log("setSiteNumber");
            reportCommon.setSiteNumber2(InspectionBase.mApp.getSiteNumber());
        }

        private void setMemberCode() {
            log("setMemberCode");
            reportCommon.setMemberCode2(InspectionBase.mApp.getLastMemberCode());
        }

        private void setCommandToPendingGeneration() {
            log("setCommandToPendingGeneration");
            reportCommon.setCommand2("");
        }

        private void setSignature() {
            log("setSignature");
            // The scaled signature points are copied into a ByteString.
            reportCommon.setSignature2(ByteString.copyFrom(mSigPanel.getAllPointsScaled()));
        }

        private void setDamageLines() {
            log("setDamageLines");
            // Damage lines are serialised for every report type; with no damage items the table
            // has its columns but no rows.
            reportCommon.setDamageLines2(ByteString.copyFrom(fetchDamageTable(Inspection.this).getBinary()));
        }

        private void setDamageBitmapHeight() {
            log("setDamageBitmapHeight");
            reportCommon.setDamageBitmapHeight2(ScribbleView.getScaledHeight());
        }

        private void setDamageBitmapWidth() {
            log("setDamageBitmapWidth");
            reportCommon.setDamageBitmapWidth2(ScribbleView.getScaledWidth());
        }

        private void setOdometer() {
            log("setOdometer");
            // The odometer text must parse as an int when the field exists; without the field 0 is
            // sent. The optional levels below are sent as empty strings when not required, whereas
            // numeric fields elsewhere use 0 or -1.
            reportCommon.setOdometer2(mOdo != null ? Integer.parseInt(mOdo.getText().toString()) : 0);
        }

        private void setFuel() {
            log("setFuel");
            reportCommon.setFuel2(mFuel != null && getViewModel().isFuelRequired() ? String.valueOf(mFuel.getProgress()) : "");
        }

        private void setOil() {
            log("setOil");
            reportCommon.setOil2(mOil != null && getViewModel().isOilRequired() ? String.valueOf(mOil.getProgress()) : "");
        }

        private void setAdBlue() {
            log("setAdBlue");
            reportCommon.setAdBlue2(mAdBlue != null && getViewModel().isAdBlueRequired() ? String.valueOf(mAdBlue.getProgress()) : "");
        }

        private void setBatteryChargeLevel() {
            reportCommon.setBatteryChargeLevel2(mBatteryCharge != null && getViewModel().isBatteryChargeLevelRequired() ? String.valueOf(mBatteryCharge.getProgress()) : "");
        }

        private void setDamageMapId() {
            log("setDamageMapId");
            // The damage map id is looked up from the template type and id; getTemplateTypeOrThrow
            // throws if the type is unknown.
            reportCommon.setDamageBitmapId2(InspectionBase.GetDamageMapId(getViewModel().getTemplateTypeOrThrow(), getViewModel().getTemplateId()));
        }

        private void setDamageMediaIds() {
            log("setDamageMediaIds");
            // Ids are gathered from every damage item's photos in list order.
            reportCommon.addAllDamageMediaIds2(fetchDamagePhotoBaseColumnIds(Inspection.this));
        }

        private void setInspectionStart() {
            log("setInspectionState");
            // The start is held as epoch milliseconds on the active inspection; start and end are
            // both written with the UTC formatter, the end being the moment setData runs.
            Date time = new Date(getViewModel().getActiveInspection().getInspectionStart());
            reportCommon.setInspectionStart2(DateUtils.getSimpleDateFormat_UTC().format(time));
        }

        private void setInspectionEnd() {
            log("setInspectionEnd");
            reportCommon.setInspectionEnd2(DateUtils.getSimpleDateFormat_UTC().format(new Date()));
        }

        private void setDeclaration() {
            log("setDeclaration");
            // Uses the declaration text as displayed, which setDriverDeclaration set when the
            // signature page was reached.
            reportCommon.setDeclaration2(mDeclaration.getText().toString());
        }

        private void setCounterSignatories() {
            log("setCounterSignatories");
            // Always sent as a serialised table, with no rows when counter signatures are not
            // required.
            reportCommon.setCounterSignatories2(ByteString.copyFrom(fetchCounterSignatoriesTable(Inspection.this).getBinary()));
        }

        private void setReportSourceVersion() {
            log("setReportSourceVersion");
            reportCommon.setReportSourceVersion2(PreDriveApp.getInstance().getAppVersion());
        }

        private void setDescription() {
            log("setDescription");
            reportCommon.setDescription2(getViewModel().inspectionDesc());
        }

        private void setLastTrailerMotDate() {
            log("setLastTrailerMotDate");
            // The picker date is sent only when the trailer MOT date is required; otherwise the
            // epoch-start string. The vehicle MOT date below follows the same rule.
            reportCommon.setLastTrailerMotDate2(fetchLastMotDate(Inspection.this, getViewModel().isLastTrailerMotDateRequired(), mLastTrailerMotDate));
        }

        private void setInspectionType() {
            log("setInspectionType");
            // The inspection type is the enum constant name of the assets inspected.
            reportCommon.setInspectionType2(getViewModel().assetsInspected().name());
        }

        private void setLatitude() {
            log("setLatitude");
            // Latitude and longitude each call location.getLastLocation() separately.
            reportCommon.setLatitude2(location.getLastLocation().getLatitude());
        }

        private void setLongitude() {
            log("setLongitude");
            reportCommon.setLongitude2(location.getLastLocation().getLongitude());
        }

        private void setLastVehicleMotDate() {
            log("setLastVehicleMotDate");
            reportCommon.setLastVehicleMotDate2(fetchLastMotDate(Inspection.this, getViewModel().isLastVehicleMotDateRequired(), mLastVehicleMotDate));
        }

        private void setNextTrailerSafetyInspectionDate() {
            log("setNextTrailerSafetyInspectionDate");
            // Both the computed Sunday date and the raw week number are sent, with the epoch-start
            // string and -1 when the week is not required.
            reportCommon.setNextTrailerSafetyInspectionDate2(fetchNextTrailerSafetyInspectionDate(Inspection.this));
        }

        private void setNextTrailerSafetyInspectionWeek() {
            log("setNextTrailerSafetyInspectionIsoWeek");
            reportCommon.setNextTrailerSafetyInspectionWeek2(fetchNextTrailerSafetyInspectionWeek(Inspection.this));
        }

        public abstract void persistInBackground();

        /**
         * signs out and returns to the logon screen when the company requires it, otherwise makes sure there is an
         * activity to return to before finishing this one
         */
        final void stackConsciousFinish() {
            // With sign-out required, the user is signed out and sent to the logon screen with
            // FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing logon screen in
            // the task.
            if (shouldSignOut) {
                PreDriveApp.getInstance().signOut();
                Toast.makeText(Inspection.this, getString(R.string.signed_out_successfully), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Inspection.this, ActivityLogon.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // isTaskRoot() means nothing sits below this activity in its task, so the parent
                // activity from NavUtils is started before finishing.
                if (isTaskRoot()) {
                    Intent intent = NavUtils.getParentActivityIntent(Inspection.this);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
            log("stackConsciousFinish: calling finish()");
            // finishAfterTransition lets an exit transition play before finishing where the
            // platform supports it.
            ActivityCompat.finishAfterTransition(Inspection.this);
        }

        public void setData() {
            log("setData");
            // Subclasses build reportCommon right after calling this, so every common field has to
            // be set inside this method.
            setTimeAdded();
            setCommandToPendingGeneration();
            setInspectionStart();
            setTemplateId();
            setMemberCode();
            setCompanyCode();
            setSiteNumber();
            setVehicleRtid();
            setVehicleCode();
            setTrailerCode();
            setTrailerRtid();
            setDescription();
            setOdometer();
            setFuel();
            setOil();
            setAdBlue();
            setBatteryChargeLevel();
            setDamageMapId();
            setDamageBitmapWidth();
            setDamageBitmapHeight();
            setDamageLines();
            setSignature();
            setLatitude();
            setLongitude();
            setInspectionType();
            setDeclaration();
            // The end time is taken here, during saving, not when the signature page was reached.
            setInspectionEnd();

            setLastVehicleMotDate();
            setLastTrailerMotDate();
            setNextTrailerSafetyInspectionDate();
            setNextTrailerSafetyInspectionWeek();
            setVehicleHeight();
            setCounterSignatories();
            setReportSourceVersion();
            setReportTitle();
            setDamageMediaIds();
        }

        private void setReportTitle() {
            log("setReportTitle");
            reportCommon.setReportTitle2(getViewModel().inspectionTitle());
        }
    }

    class DamageReportSaver extends ReportSaver {
        Report.Damage.DamageBuilder damageReport = Report.Damage.newBuilder();

        DamageReportSaver() {
            // Sign-out follows the company rule for completed damage inspections.
            super(CompanyRegistry.Companion.shouldSignoutAfterDamageInspectionCompleted());
        }

        @Override
        public void setData() {
            super.setData();
            // The common part is built into the damage report right after the common fields are
            // set; the damage-specific fields follow.
            damageReport.setReportCommon3(reportCommon.build());

            setDamageLocation();
            setDamageCause();
            setDamageTime();
            setComment();
        }

        private void setDamageLocation() {
            log("setDamageLocation");
            damageReport.setDamageLocation2(mDamageLocation.getText().toString());
        }

        private void setDamageCause() {
            log("setDamageCause");
            damageReport.setDamageCause2(mDamageCause.getText().toString());
        }

        private void setDamageTime() {
            log("setDamageTime");
            // The damage date is read from the picker like the MOT dates, with a zero-based month,
            // then given the UTC zone and formatted with the UTC formatter.
            Calendar selectedDate = new GregorianCalendar(mDamageDate.getYear(), mDamageDate.getMonth(), mDamageDate.getDayOfMonth());

            selectedDate.set(Calendar.AM_PM, Calendar.AM);
            selectedDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            damageReport.setDamageTime2(DateUtils.getSimpleDateFormat_UTC().format(selectedDate.getTime()));
        }

        private void setComment() {
            log("setComment");
            damageReport.setComment3(mDamageAdditional.getText().toString());
        }

        @Override
        public void persistInBackground() {
            // The built damage report is wrapped in a one-time work request and enqueued through
            // UniqueWorkEnqueuer, so saving carries on in the background after the activity
            // finishes.
            OneTimeWorkRequest damageReportCreationWorkRequest = DamageReportPersistenceTask.Companion.buildWorkRequest(damageReport.build());

            UniqueWorkEnqueuer.Companion.enqueue(PreDriveApp.getInstance(), damageReportCreationWorkRequest, false);
        }
    }

    class DefectReportSaver extends ReportSaver {
        Report.CheckList.CheckListBuilder checkList = Report.CheckList.newBuilder();

        DefectReportSaver() {
            // Sign-out follows the company rule for completed checklists.
            super(CompanyRegistry.Companion.shouldSignoutAfterChecklistCompleted());
        }

        @Override
        public void setData() {
            super.setData();
            checkList.setReportCommon2(reportCommon.build());

            // Checklist-specific fields are added after the common part has been built in.
            setCheckListLines();
            setComment();
            setCheckListMediaIds();
            setElectricRange();
            setTrailerFuel();
        }

        private void setCheckListLines() {
            log("setCheckListLines");
            // Only non-header lines reach the serialised table.
            checkList.setCheckListLines2(ByteString.copyFrom(fetchDefectsTable(Inspection.this).getBinary()));
        }

        private void setComment() {
            log("setComment");
            checkList.setComment2(mDefectComment.getText().toString());
        }

        private void setElectricRange() {
            // Electric range is sent as -1, and trailer fuel below as an empty string, when not
            // required or when the widget is absent.
            checkList.setElectricRange2(mElectricRange != null && getViewModel().isElectricRangeRequired() ? mElectricRange.getProgress() : -1);
        }

        private void setTrailerFuel() {
            checkList.setTrailerFuel2(mTrailerFuel != null && getViewModel().isTrailerFuelLevelRequired() ? String.valueOf(mTrailerFuel.getProgress()) : "");
        }

        private void setCheckListMediaIds() {
            log("setCheckListMediaIds");
            // Media ids are gathered from every line's media in list order.
            checkList.addAllCheckListMediaIds2(fetchCheckListMediaIds(Inspection.this));
        }

        @Override
        public void persistInBackground() {
            // The checklist report is enqueued the same way as the damage report.
            OneTimeWorkRequest checkListCreationWorkRequest = CheckListReportPersistenceTask.Companion.buildWorkRequest(checkList.build());

            UniqueWorkEnqueuer.Companion.enqueue(PreDriveApp.getInstance(), checkListCreationWorkRequest, false);
        }
    }

    class ReportSaverFactory {
        ReportSaver getSaver() {
            // Throws IllegalArgumentException when the template type is unknown. DEFECT gets a
            // DefectReportSaver and DAMAGE a DamageReportSaver; any other type throws
            // IncompatibleClassChangeError, an Error that handlers catching Exception do not
            // catch.
            if (getViewModel().isTemplateTypeKnown() == false) {
                throw new IllegalArgumentException("getSaver: templateType was null!");
            }

            switch (getViewModel().getTemplateTypeOrThrow()) {
                case DEFECT:
                    return new DefectReportSaver();
                case DAMAGE:
                    return new DamageReportSaver();
                default:
                    throw new IncompatibleClassChangeError();
            }
        }
    }
}
