/*
 * Checks that a TTable keeps its rows when serialized. A two-row table with one column of each of
 * six cell types is written with getBinary and read back with destreamBin. It is also written to a
 * Parcel and rebuilt through CREATOR. Rows added after an earlier getBinary call must still be
 * written, and empty input must give no table.
 */
package com.welrilor.android.lib.comms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TTableTest {

    /**
     * Builds a fresh table on each call, so a test that adds rows cannot affect another test.
     */
    private static TTable table() throws TTableRowException {
        TTable.TMeta[] meta = {
                new TTable.TMeta(TTable.TMeta.EMETA_INT32, "line_no"),
                new TTable.TMeta(TTable.TMeta.EMETA_STRING, "descript"),
                new TTable.TMeta(TTable.TMeta.EMETA_DOUBLE, "reading"),
                new TTable.TMeta(TTable.TMeta.EMETA_BOOL, "passed"),
                new TTable.TMeta(TTable.TMeta.EMETA_TIME, "done"),
                new TTable.TMeta(TTable.TMeta.EMETA_ARRAY, "scribble")};
        TTable table = new TTable(meta);
        // Row i gets line_no -7+i, descript "Tyres i", reading 12.5*(i+1), passed only for i==0, a
        // fixed date, and bytes {1,2,3+i}. Row 1 therefore reads -6, 25.0, false and {1,2,4}.
        for (int i = 0; i < 2; i++) {
            TTable.TRow row = new TTable.TRow(meta);
            row.cell[0] = new TTable.TCell(-7 + i);
            row.cell[1] = new TTable.TCell("Tyres " + i);
            row.cell[2] = new TTable.TCell(12.5 * (i + 1));
            row.cell[3] = new TTable.TCell(i == 0);
            row.cell[4] = new TTable.TCell(new Date(1_600_000_000_000L));
            row.cell[5] = new TTable.TCell(new byte[]{1, 2, (byte) (3 + i)});
            table.add(row);
        }
        return table;
    }

    @Test
    public void rowsWrittenByTheWriterReadBackByTheReader() throws Exception {
        // The whole table goes through the ESTREAM_BIN1 encoding and back, so every value checked
        // below has been written and then read.
        TTable read = TTable.destreamBin(table().getBinary(), TTable.ESTREAM_BIN1, true);

        assertEquals(2, read.getRowCount());
        assertEquals(6, read.getFieldCount());
        TTable.TRow second = read.getRow(1);
        assertEquals(-6, second.getAt("line_no").getInt());
        assertEquals("Tyres 1", second.getAt("descript").getString());
        assertEquals(25.0, second.getAt("reading").getDouble(), 0.0);
        assertEquals(false, second.getAt("passed").getBool());
        // Row 0 is checked too, because it is the only row where passed is true.
        assertTrue(read.getRow(0).getAt("passed").getBool());
        assertEquals(new Date(1_600_000_000_000L), second.getAt("done").getDate());
        assertArrayEquals(new byte[]{1, 2, 4}, second.getAt("scribble").getByteArray());
    }

    @Test
    public void parcelCarriesTheTable() throws Exception {
        Parcel parcel = Parcel.obtain();
        table().writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it is moved back to the start before
        // CREATOR reads from it.
        parcel.setDataPosition(0);
        TTable read = TTable.CREATOR.createFromParcel(parcel);
        assertEquals("Tyres 0", read.getRow(0).getAt("descript").getString());
    }

    @Test(timeout = 10000)
    public void rowsAddedLocallyAreCountedAndSentAndEmptyInputIsNoTable() throws Exception {
        TTable table = table();
        assertEquals(2, table.getRowCount());
        // The call's result is dropped. It only makes getBinary run once before the next add.
        table.getBinary();
        table.add(table.getRow(0));
        // Three rows must come back, so the row added after that first getBinary call is still
        // written.
        assertEquals(3, TTable.destreamBin(table.getBinary(), TTable.ESTREAM_BIN1, true).getRowCount());
        // An empty byte array gives null, not a table with zero rows.
        assertNull(TTable.destreamBin(new byte[0], TTable.ESTREAM_BIN1, true));
    }
}
