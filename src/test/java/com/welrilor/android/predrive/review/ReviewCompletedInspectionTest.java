/*
 * Builds completed reports the way an inspection saves them, a protobuf Report whose common part
 * and lines hold binary TTables, stores them through the report persisters and opens the matching
 * review screen with the new row id. Each test then checks the rendered text, that the drawings
 * are shown read-only, that a second loader delivery does not duplicate strokes, and that a
 * thumbnail opens a read-only photo pager. setUp captures one photo before each test; its bundle
 * and media id are shared by the damage line, the checklist line and the report's media lists, so
 * every review shows "1 photo".
 */
package com.welrilor.android.predrive.review;

import static com.welrilor.android.predrive.AppHarness.describe;
import static com.welrilor.android.predrive.AppHarness.idle;
import static com.welrilor.android.predrive.AppHarness.installBaseApp;
import static com.welrilor.android.predrive.AppHarness.photoPage;
import static com.welrilor.android.predrive.AppHarness.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.welrilor.android.customviews.ScribbleView;
import com.welrilor.android.lib.comms.TTable;
import com.welrilor.android.lib.mediacapture.PhoCap;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.inspection.checklist.ChecklistItem;
import com.welrilor.android.predrive.inspection.damage.DamageItem;
import com.welrilor.android.predrive.inspection.launcher.InspectionLauncherActivity;
import com.welrilor.android.predrive.inspection.persistence.CheckListReportPersister;
import com.welrilor.android.predrive.inspection.persistence.DamageReportPersister;
import com.welrilor.android.predrive.inspection.review.ReviewCompletedDamageInspection;
import com.welrilor.android.predrive.inspection.review.ReviewCompletedDefectInspection;
import com.welrilor.android.provider.contract.DamageReportContract;
import com.welrilor.android.provider.contract.DefectReportContract;
import com.welrilor.android.util.date.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Date;

import uk.co.welrilor.protobuf.predrive.Report;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // thumbnails decode from content uris (legacy graphics cannot)
public class ReviewCompletedInspectionTest {
    /** Two pen-down points and a pen-up one in the stored form: (y | 128, x) byte pairs. */
    private static final byte[] STROKE = {(byte) 150, 20, (byte) 160, 60, 40, 60};

    /**
     * Bundle from the capture in setUp; MEDIA_BASE_COLUMNS_ID supplies the media id and the whole
     * bundle is attached to the damage and checklist items.
     */
    private Bundle photo;

    @Before
    public void setUp() throws Exception {
        // The base app is installed before capture so the photo's media row lands in the provider
        // the reviews read.
        installBaseApp(175);
        // A bare activity hosts the capture, started for a result with request code 1; takePhoto
        // completes it and returns the photo's bundle.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivityForResult(PhoCap.StartPhotoCapture(host), 1);
        photo = takePhoto(host);
    }

    /** The common part as Inspection's ReportSaver fills it. */
    private Report.ReportCommon.ReportCommonBuilder common(int templateId, String title) throws Exception {
        // A single timestamp serves as both start and end of the inspection.
        String end = DateUtils.getSimpleDateFormat_UTC().format(new Date());
        // Returned as a builder so a test can override fields, as the damage test does with the
        // inspection type and trailer. Empty oil and battery strings are meant to be hidden on the
        // review, and height 406 cm should show as 13 ft 4": 406 / 2.54 = 159.8 in, which is 13 ft
        // 3.8 in, rounded to 4. The trailer code "t:TR500" is expected to show as TR500, and NaN
        // coordinates stand for no position.
        return Report.ReportCommon.newBuilder()
                .setTimeAdded2(System.currentTimeMillis()).setCommand2("")
                .setInspectionStart2(end).setInspectionEnd2(end).setTemplateId2(templateId)
                .setMemberCode2("D1001").setCompanyCode2("DEMOCO").setSiteNumber2("1")
                .setVehicleRtId2(101).setVehicleCode2("AB12CDE").setTrailerCode2("t:TR500").setTrailerRtId2(201)
                .setReportTitle2(title).setOdometer2(12345).setFuel2("75").setOil2("").setAdBlue2("40")
                .setBatteryChargeLevel2("").setDamageBitmapWidth2(240).setDamageBitmapHeight2(127)
                .setDamageLines2(ByteString.copyFrom(damageLines().getBinary()))
                .addAllDamageMediaIds2(Collections.singletonList(photo.getLong("MEDIA_BASE_COLUMNS_ID")))
                .setSignature2(ByteString.copyFrom(STROKE)).setLatitude2(Double.NaN).setLongitude2(Double.NaN)
                .setInspectionType2("VEHICLE_AND_TRAILER").setDeclaration2("I declare the defects listed above.")
                .setLastVehicleMotDate2(TTable.GetEpochStartDateTime()).setLastTrailerMotDate2(TTable.GetEpochStartDateTime())
                .setNextTrailerSafetyInspectionDate2(TTable.GetEpochStartDateTime()).setNextTrailerSafetyInspectionWeek2(-1)
                .setVehicleHeight2(406);
    }

    /** The columns of Inspection.getDamageTTable. */
    private TTable damageLines() throws Exception {
        // Scribble index 0 becomes line_no 1 below, since the stored line number is the index plus
        // one.
        DamageItem dent = new DamageItem(0, 601, "Dent", STROKE, DamageItem.EntityType.VEHICLE);
        dent.addDamagePhoto(photo);
        // Cells are filled by position, so this column order must match the cell indexes set
        // below.
        TTable.TMeta[] meta = {new TTable.TMeta((byte) 'i', "line_no"), new TTable.TMeta((byte) 's', "descript"),
                new TTable.TMeta((byte) 's', "part"), new TTable.TMeta((byte) 'z', "scribble"),
                new TTable.TMeta((byte) 'i', "pool_id"), new TTable.TMeta((byte) 's', "entity_type"),
                new TTable.TMeta((byte) 'z', "media_ids")};
        TTable table = new TTable(meta);
        TTable.TRow row = new TTable.TRow(meta);
        row.cell[0] = new TTable.TCell(dent.getScribbleIndex() + 1);
        row.cell[1] = new TTable.TCell(dent.getDesc());
        row.cell[2] = new TTable.TCell(dent.getPart());
        row.cell[3] = new TTable.TCell(dent.getScribble());
        row.cell[4] = new TTable.TCell(dent.getPoolId());
        row.cell[5] = new TTable.TCell(dent.getEntityTypeName());
        // The damage photos go in as a nested binary TTable built from the attached bundle.
        row.cell[6] = new TTable.TCell(dent.getPhotosAsBinaryTTable());
        table.add(row);
        return table;
    }

    /** The columns of Inspection.getDefectsTTable, one failed line with a vehicle photo. */
    private TTable checkListLines() throws Exception {
        ChecklistItem tyres = new ChecklistItem(10, 1, 501, false, "Tyres and wheel fixings", true, true, false,
                "on_failure", "on_failure", "on_failure", "on_failure");
        // The vehicle fails with a comment and the trailer passes, so the review should show a
        // checked vehicle-fail button.
        tyres.setVehiclePass(false);
        tyres.setComment("Nail in tyre");
        tyres.setTrailerPass(true);
        // Copying the bundle keeps the shared photo bundle free of the vehicle metadata key added
        // here.
        Bundle vehiclePhoto = new Bundle(photo);
        vehiclePhoto.putString("MEDIA_METADATA", ChecklistItem.VEHICLE_ENTITY_TYPE_METADATA);
        tyres.addMedia(vehiclePhoto);
        TTable.TMeta[] meta = {new TTable.TMeta((byte) 'i', "sequence"), new TTable.TMeta((byte) 's', "descript"),
                new TTable.TMeta((byte) 's', "header"), new TTable.TMeta((byte) 'b', "highlight"),
                new TTable.TMeta((byte) 'u', "vehicle_pass"), new TTable.TMeta((byte) 'u', "trailer_pass"),
                new TTable.TMeta((byte) 'i', "pool_id"), new TTable.TMeta((byte) 's', "comment"),
                new TTable.TMeta((byte) 's', "trailer_comment"), new TTable.TMeta((byte) 'z', "media_ids"),
                new TTable.TMeta((byte) 'z', "tags")};
        TTable table = new TTable(meta);
        TTable.TRow row = new TTable.TRow(meta);
        row.cell[0] = new TTable.TCell(tyres.getLineId());
        row.cell[1] = new TTable.TCell(tyres.getDescript());
        row.cell[2] = new TTable.TCell(tyres.getHeader());
        row.cell[3] = new TTable.TCell(tyres.getHighlight());
        // The pass flags are narrowed to byte to fill the two 'u' columns.
        row.cell[4] = new TTable.TCell((byte) tyres.getVehiclePass());
        row.cell[5] = new TTable.TCell((byte) tyres.getTrailerPass());
        row.cell[6] = new TTable.TCell(tyres.getPoolId());
        row.cell[7] = new TTable.TCell(tyres.getComment());
        row.cell[8] = new TTable.TCell(tyres.getTrailerComment());
        row.cell[9] = new TTable.TCell(tyres.getMediaAsBinaryTTable());
        row.cell[10] = new TTable.TCell(tyres.getTagsAsBinaryTTable());
        table.add(row);
        return table;
    }

    /**
     * Highest _id first, so the row just persisted; on an empty table the moveToFirst result is
     * ignored and getLong fails.
     */
    private static long lastRow(android.net.Uri table) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(table, new String[]{"_id"}, null, null, "_id DESC")) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Opens the review the way the home list does: the screen with the report's row id as "_id". */
    private static <T extends Activity> T open(Class<T> screen, android.net.Uri table) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("_id", lastRow(table));
        T review = Robolectric.buildActivity(screen, intent).setup().get();
        // idle lets the review's loader deliver the report before the caller inspects views.
        idle();
        return review;
    }

    /** The photo pager opened by a tap on a thumbnail: one read-only page of the captured photo. */
    private static void assertPhotoPagerShowsTheCapturedPhoto(FragmentActivity review) throws Exception {
        View page = photoPage(review.getSupportFragmentManager());
        assertEquals("Photo 1 of 1", ((TextView) page.findViewById(R.id.photo_pager_detail__textview)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.photo_pager_detail__delete_button).getVisibility());
    }

    /** The report's loader delivering again, as on a change to the report, leaves the drawings as they were. */
    @SuppressWarnings("unchecked")
    private static void reloadKeepsOneCopy(FragmentActivity review, android.net.Uri row, int... scribbles) {
        // Point counts per drawing are recorded before the extra delivery so they can be compared
        // afterwards.
        int[] before = new int[scribbles.length];
        for (int i = 0; i < scribbles.length; i++) before[i] = ((ScribbleView) review.findViewById(scribbles[i])).getAllPointsScaled().length;
        ((LoaderManager.LoaderCallbacks<Cursor>) review).onLoadFinished(LoaderManager.getInstance(review).getLoader(0),
                review.getContentResolver().query(ContentUris.withAppendedId(row, review.getIntent().getLongExtra("_id", -1)), null, null, new String[]{}, null));
        idle();
        // Equal counts show a reload replaces the drawings rather than appending the strokes a
        // second time.
        for (int i = 0; i < scribbles.length; i++) assertEquals(before[i], ((ScribbleView) review.findViewById(scribbles[i])).getAllPointsScaled().length);
    }

    @Test
    public void savedDefectReportShowsOnItsReview() throws Exception {
        new CheckListReportPersister(Report.CheckList.newBuilder()
                .setReportCommon2(common(10, "Daily Walkaround Check").build())
                .setCheckListLines2(ByteString.copyFrom(checkListLines().getBinary()))
                .setComment2("Check the spare").setElectricRange2(-1).setTrailerFuel2("")
                .addAllCheckListMediaIds2(Collections.singletonList(photo.getLong("MEDIA_BASE_COLUMNS_ID")))
                .build()).persist();
        ReviewCompletedDefectInspection review = open(ReviewCompletedDefectInspection.class, DefectReportContract.CONTENT_URI);

        String screen = describe(review);
        // Labels and values are separated by two spaces in the described screen text.
        for (String shown : new String[]{"Daily Walkaround Check", "To Vehicle  AB12CDE & Trailer TR500", "Odo  12345 miles",
                "Fuel  75%", "Ad-Blue  40%", "Vehicle Height  406 cm / 13 ft 4\"", "Comment  Check the spare", "Dent", "1 photo", "I declare the defects listed above."}) {
            assertTrue(shown + " in " + screen, screen.contains(shown));
        }
        // Battery, oil and trailer fuel were saved empty, so none of their labels may appear.
        assertFalse(screen, screen.contains("Battery") || screen.contains("Trailer Fuel") || screen.contains("Oil"));
        ScribbleView signature = review.findViewById(R.id.r_defect_signature);
        // The saved stroke must be drawn and the signature disabled, as the review is read-only.
        assertTrue(signature.getDirty() && !signature.isEnabled());
        assertTrue(((ScribbleView) review.findViewById(R.id.r_defect_damage)).getDirty());
        reloadKeepsOneCopy(review, DefectReportContract.CONTENT_URI_ID, R.id.r_defect_signature, R.id.r_defect_damage);

        review.findViewById(R.id.r_defect_checklist_button).performClick();
        idle();
        Dialog checklist = ShadowDialog.getLatestDialog();
        assertEquals("Tyres and wheel fixings", ((TextView) checklist.findViewById(R.id.check_list_item__descript)).getText().toString());
        // Climbs from the description view to the enclosing RecyclerView to count its items; with
        // no such ancestor getParent eventually returns null and the loop throws.
        View row = checklist.findViewById(R.id.check_list_item__descript);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals(1, ((RecyclerView) row.getParent()).getAdapter().getItemCount());
        assertEquals("Nail in tyre", ((TextView) checklist.findViewById(R.id.check_list_item__vehicle_comment)).getText().toString());
        assertTrue(((RadioButton) checklist.findViewById(R.id.check_list_item__vehicle_fail)).isChecked());
        assertFalse(checklist.findViewById(R.id.check_list_item__vehicle_pass).isEnabled());
        assertEquals("1", ((TextView) checklist.findViewById(R.id.check_list_item__photo_count)).getText().toString());
        checklist.findViewById(R.id.check_list_item__photo_thumb).performClick();
        idle();
        assertPhotoPagerShowsTheCapturedPhoto(review);

        // Home must be handled, with the launcher as the declared parent screen.
        assertTrue(shadowOf(review).clickMenuItem(android.R.id.home));
        assertEquals(InspectionLauncherActivity.class.getName(), NavUtils.getParentActivityIntent(review).getComponent().getClassName());
    }

    @Test
    public void savedDamageReportShowsOnItsReview() throws Exception {
        // Vehicle-only with no trailer, so the header is expected to show just the vehicle code.
        new DamageReportPersister(Report.Damage.newBuilder()
                .setReportCommon3(common(20, "Damage Report").setInspectionType2("VEHICLE").setTrailerCode2("").build())
                .setDamageLocation2("Depot yard").setDamageCause2("Reversing").setComment3("")
                .setDamageTime2(DateUtils.getSimpleDateFormat_UTC().format(new Date(31_579_200_000L))) // 1971-01-01 12:00 UTC
                .build()).persist();
        ReviewCompletedDamageInspection review = open(ReviewCompletedDamageInspection.class, DamageReportContract.CONTENT_URI);

        String screen = describe(review);
        for (String shown : new String[]{"Damage Report", "To Vehicle  AB12CDE", "Odo  12345 miles", "Location  Depot yard",
                "Cause  Reversing", "Occurred  01-01-1971", "Dent", "1 photo"}) {
            assertTrue(shown + " in " + screen, screen.contains(shown));
        }
        assertTrue(((ScribbleView) review.findViewById(R.id.r_dmg_signature)).getDirty());
        reloadKeepsOneCopy(review, DamageReportContract.CONTENT_URI_ID, R.id.r_dmg_signature, R.id.r_dmg);
        // The first damage row's photo button opens the pager for that line's photo.
        ListView lines = review.findViewById(R.id.r_dmg_list);
        lines.getChildAt(0).findViewById(R.id.damage_drawing_row__photo).performClick();
        idle();
        assertPhotoPagerShowsTheCapturedPhoto(review);
    }
}
