/*
 * Checks the rules the wizard's screens depend on, without opening any screen: reading validators,
 * per-line photo and comment capture rules, random photo selection, protobuf report storage, and
 * photo downscaling with a thumbnail. The static builders line and photo make checklist items and
 * photo media for the capture and randomiser tests. The storage and photo tests first install the
 * base app through installBaseApp. Native graphics mode lets Bitmap compress and decode real
 * pixels, so the sample-size and thumbnail widths below are real measurements.
 */
package com.welrilor.android.predrive.inspection;

import static com.welrilor.android.predrive.AppHarness.installBaseApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.protobuf.ByteString;
import com.welrilor.android.lib.backgroundtask.workmanager.onetimeworker.ProtobufOneTimeWorker;
import com.welrilor.android.lib.mediacapture.PhotoHelper;
import com.welrilor.android.lib.mediacapture.client.PhotoMedia;
import com.welrilor.android.predrive.PreDriveApp;
import com.welrilor.android.predrive.inspection.checklist.CheckListItemPhotoRandomiser;
import com.welrilor.android.predrive.inspection.checklist.ChecklistItem;
import com.welrilor.android.predrive.inspection.checklist.DataCollectionState;
import com.welrilor.android.provider.contract.ProtobufContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import uk.co.welrilor.protobuf.predrive.Report;

/** The rules the wizard's jobs rest on: reading validation, capture rules, report storage, photo downscaling. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspectionRulesTest {

    @Test
    public void readingValidatorsRefuseEmptyLeadingZeroAndZeroOnlyWhenRequired() {
        // When a reading is required, the odometer validator refuses "0", a leading zero such as
        // "0120", and a blank string. It accepts a plain number such as "120".
        assertTrue(new OdoValidator(true, "0").isInvalid());
        assertTrue(new OdoValidator(true, "0120").isInvalid());
        assertTrue(new OdoValidator(true, " ").isInvalid());
        assertFalse(new OdoValidator(true, "120").isInvalid());
        // When the reading is not required, even a null reading is valid, and the state reports
        // NOT_REQUIRED rather than a pass.
        assertFalse(new OdoValidator(false, null).isInvalid());
        assertEquals(ValidationState.NOT_REQUIRED, new OdoValidator(false, null).computeValidationState());
        // A zero counts as invalid only when the reading is required; the same zero with required
        // false is accepted.
        assertTrue(new NonZeroValidator(true, 0).isInvalid());
        assertFalse(new NonZeroValidator(true, 5).isInvalid());
        assertFalse(new NonZeroValidator(false, 0).isInvalid());
    }

    /**
     * Builds an item on template 10 with the given id, and 500 + id in the third position. The
     * photo and comment rules are each passed twice, in both of the rule positions the constructor
     * takes.
     */
    static ChecklistItem line(int id, String photoRule, String commentRule) {
        return new ChecklistItem(10, id, 500 + id, false, "Line " + id, true, true, false, photoRule, commentRule, photoRule, commentRule);
    }

    /**
     * The only content is the MEDIA_METADATA string. The tests pass the vehicle or trailer
     * entity-type constant, and the item uses that to tell which asset a photo belongs to.
     */
    static PhotoMedia photo(String metadata) {
        Bundle media = new Bundle();
        media.putString("MEDIA_METADATA", metadata);
        return new PhotoMedia(media);
    }

    @Test
    public void captureRulesDecideWhatEachAssetOfALineStillNeeds() {
        // Photos are asked for on failure and comments always. Before any pass or fail is set, the
        // status and comment are missing but no photo is.
        ChecklistItem item = line(1, "on_failure", "on_always");
        DataCollectionState state = item.getItemDataCollectionState(false);
        assertTrue(state.isMissingPassFailStatus() && state.isMissingComment() && !state.isMissingPhoto());
        item.setVehiclePass(false);
        item.setTrailerPass(true);
        // With the vehicle failed and the trailer passed, only the vehicle side needs a photo, and
        // the comment is still owed.
        state = item.dataCollectionStateForSpecificCheck(false, false, "vehicle-fail");
        assertTrue(state.isOnlyVehicleMissingPhoto() && state.isMissingComment());
        item.addMedia(photo(ChecklistItem.TRAILER_ENTITY_TYPE_METADATA));
        // A photo tagged for the trailer does not satisfy the vehicle's photo need.
        assertTrue(item.getItemDataCollectionState(false).isOnlyVehicleMissingPhoto());
        item.addMedia(photo(ChecklistItem.VEHICLE_ENTITY_TYPE_METADATA));
        item.setComment("Worn");
        item.setTrailerComment("Fine");
        // Only a vehicle photo plus both the vehicle and trailer comments bring the line to met.
        assertTrue(item.getItemDataCollectionState(false).isMet());

        ChecklistItem noRule = line(2, "", "");
        noRule.setVehiclePass(false);
        noRule.setTrailerPass(true);
        // With empty rule strings, a failed line needs nothing more.
        assertTrue(noRule.getItemDataCollectionState(false).isMet());
        // The company's mandatory-photos flag asks for a photo on any fail.
        assertTrue(noRule.getItemDataCollectionState(true).isOnlyVehicleMissingPhoto());
    }

    @Test
    public void randomPhotoPercentagePicksWholeLinesAndLeavesHeaders() {
        List<ChecklistItem> lines = new ArrayList<>();
        lines.add(new ChecklistItem("Header"));
        for (int i = 1; i <= 7; i++) lines.add(line(i, "on_failure", ""));
        // A percentage of 0 returns the very same list instance, not a copy.
        assertSame(lines, new CheckListItemPhotoRandomiser(lines, 0).randomise());
        List<ChecklistItem> picked = new CheckListItemPhotoRandomiser(lines, 30).randomise();
        assertTrue(picked.get(0).isHeader());
        int needPhotoNow = 0, needPhotoOnFail = 0;
        // Index 0 is the header, so subList(1, 8) covers exactly the seven lines.
        for (ChecklistItem item : picked.subList(1, 8)) {
            if (item.getItemDataCollectionState(false).isMissingPhoto()) needPhotoNow++;
            // Failing the vehicle makes any remaining on-failure rule ask for a photo. The second
            // count therefore shows which lines still hold that rule.
            item.setVehiclePass(false);
            if (item.getItemDataCollectionState(false).isMissingPhoto()) needPhotoOnFail++;
        }
        assertEquals(2, needPhotoNow); // floor(7 * 30%)
        assertEquals(2, needPhotoOnFail); // the others lose their on-failure photo rule
    }

    @Test
    public void reportIsStoredAndLoadedBack() throws Exception {
        installBaseApp(175);
        // The latitude is NaN, so the round trip is shown to keep a NaN double. The lines are
        // opaque bytes and the media ids a repeated list, and each kind is checked on its own
        // below.
        Report.CheckList checkList = Report.CheckList.newBuilder()
                .setReportCommon2(Report.ReportCommon.newBuilder().setVehicleCode2("AB12CDE").setOdometer2(12345).setLatitude2(Double.NaN).build())
                .setCheckListLines2(ByteString.copyFrom(new byte[]{1, 2, 3}))
                .addAllCheckListMediaIds2(List.of(7L, 9L))
                .build();
        // persist returns the stored row id, and load takes an array of such ids.
        long id = ProtobufOneTimeWorker.Companion.persist(PreDriveApp.getInstance(),
                ProtobufContract.DeserialisedType.PROTOBUF_V3_CHECKLIST_REPORT, ProtobufContract.SerialisedProtobufType.PROTOBUF_V3_CHECKLIST_REPORT,
                checkList.toByteArray(), false);
        // Only one id is asked for, so the single stored byte array sits at index 0.
        byte[] stored = ProtobufOneTimeWorker.Companion.load(PreDriveApp.getInstance(), new long[]{id}, false).get(0);
        Report.CheckList back = Report.CheckList.parseFrom(stored);
        assertEquals(checkList, back);
        assertEquals(12345, back.getReportCommon().getOdometer());
        assertTrue(Double.isNaN(back.getReportCommon().getLatitude()));
        assertArrayEquals(new byte[]{1, 2, 3}, back.getCheckListLines().toByteArray());
        assertEquals(List.of(7L, 9L), back.getCheckListMediaIdsList());
    }

    @Test
    public void photoIsDownscaledByAPowerOfTwoAndTheOriginalRemoved() throws Exception {
        installBaseApp(175);
        // All three URIs share one provider authority. The sc_ and tn_ file names hold the scaled
        // copy and the thumbnail of big.jpg.
        Uri original = Uri.parse("content://com.welrilor.android.base.necroscoped.fileprovider/big.jpg");
        Uri scaled = Uri.parse("content://com.welrilor.android.base.necroscoped.fileprovider/sc_big.jpg");
        Uri thumb = Uri.parse("content://com.welrilor.android.base.necroscoped.fileprovider/tn_big.jpg");
        try (OutputStream out = PreDriveApp.getInstance().getContentResolver().openOutputStream(original)) {
            // A 2400×1800 JPEG is the original that is to be downscaled.
            Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoHelper helper = new PhotoHelper(original, 1000L, PreDriveApp.getInstance());
        // The 500×500 target drives the sample size. Starting at 1, the halves 900 and 1200 are
        // both above 500, so the size doubles to 2.
        helper.createImage(scaled, 500, 500);
        helper.createThumbnail(thumb);
        assertEquals(2, helper.getInSampleSize()); // 900 / 2 is no longer above 500
        // With a sample size of 2, 2400 / 2 = 1200 and 1800 / 2 = 900.
        assertEquals(1200, helper.getDownSampledWidth());
        assertEquals(900, helper.getDownSampledHeight());
        // 32 characters is the length of an MD5 digest written as hex.
        assertEquals(32, helper.getMediaId().length());
        try (InputStream in = PreDriveApp.getInstance().getContentResolver().openInputStream(thumb)) {
            // Whatever the source size, the thumbnail comes out 100 px wide.
            assertEquals(100, BitmapFactory.decodeStream(in).getWidth());
        }
        // After scaling, the original file is gone from the base app's files directory.
        assertFalse(new java.io.File(PreDriveApp.getInstance().getFilesDir(), "base_stub_files/big.jpg").exists());
    }
}
