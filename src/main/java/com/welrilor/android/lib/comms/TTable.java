/*
 * Models a typed table that is exchanged as a compact little-endian binary record and passed
 * between Android components as a Parcelable. Columns are described by TMeta (a one-byte type code
 * and a name), rows by TRow, and each TCell keeps both a text form and the exact bytes the
 * serialiser writes for it. streamBin builds the record from the in-memory rows and getBinary
 * caches it; destreamBin parses a record's header and column list, keeps the whole record in
 * mBinary, and deserializeRows turns the row bytes into TRows, either at once or lazily on the
 * first getRow or getRows call. streamText renders the same table as an ASCII grid.
 */
package com.welrilor.android.lib.comms;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrilor.android.util.conversion.BitConverter;
import com.welrilor.android.util.date.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TTable implements Parcelable
{
	final private static String TAG = "TTable"; 
	final private static boolean DEBUG = false;
	
	// Flags
	public static final int FLAG_NONE		= 0;
	/**
	 * The flags are bits that can be combined. streamTextDivider-based output reports each set
	 * bit, so a value of 3 prints "[Flags: Exception, Interrupt]", and streamBin stores the value
	 * as a 16-bit short in the header.
	 */
	public static final int FLAG_EXCEPTION	= 1;
	public static final int FLAG_INTERRUPT	= 2;
	
	// ESTREAM codes
	public static final int ESTREAM_TEXT = 0;
	/**
	 * streamBin and destreamBin only test for ESTREAM_BIN1, which writes and reads the column
	 * names. Any other code, ESTREAM_TEXT included, leaves the names out exactly as ESTREAM_BIN2
	 * does.
	 */
	public static final int ESTREAM_BIN1 = 1;
	public static final int ESTREAM_BIN2 = 2; 
	
	/**
	 * Maps every valid packed-BCD byte to its two decimal digits. BCD_to_ASCII rejects any byte
	 * that is not a key here.
	 */
	private static HashMap<Byte, String> digits = new HashMap<Byte, String>();
	
	static 
	{
        for (byte i = 0; i < 10; ++i) 
        {
            for (byte j = 0; j < 10; ++j) 
            {
                // The high nibble holds the first digit and the low nibble the second, so i=4, j=7
                // gives key 0x47 and value "47". For i of 8 or 9 the cast makes the key negative,
                // which matches the signed bytes later read from the stream.
                digits.put((byte) ((i << 4) | j), Byte.toString(i) + Byte.toString(j));
            }
        }
	}
	
    /**
     * Parcel support: createFromParcel hands the parcel to the TTable(Parcel) constructor, which
     * reads what writeToParcel wrote.
     */
    public static final Parcelable.Creator<TTable> CREATOR = new Parcelable.Creator<TTable>() 
    {
        public TTable createFromParcel(Parcel in)
        {
            return new TTable(in);
        }

        public TTable[] newArray(int size)
        {
            return new TTable[size];
        }
    };
	
	/**
	 * A single typed value. mEMeta is one of the TMeta.EMETA_* codes, mString is its display and
	 * parse form, and mBinary is the exact byte sequence streamBin copies into a row.
	 */
	public static class TCell
	{
		private final static String TTABLE_DATE_UTC_PATTERN = "yyyyMMddHHmmss";
		
		public TCell(boolean bool)
		{
			mEMeta = TMeta.EMETA_BOOL;
			mBinary = new byte[1];
			mBinary[0] = (bool ? (byte)1 : (byte)0);
			mString = bool ? "true":"false";
		}
		
		public TCell(byte b)
		{
			mEMeta = TMeta.EMETA_BYTE;
			mBinary = new byte[1];
			mBinary[0] = b;
			mString = Byte.toString(b);
		}
		
		public TCell(double d)
		{
			mEMeta = TMeta.EMETA_DOUBLE;
			mBinary = BitConverter.getBytes(d);
			mString = Double.toString(d);
		}

		public TCell(int i)
		{
			mEMeta = TMeta.EMETA_INT32;
			mBinary = BitConverter.getBytes(i);
			mString = Integer.toString(i);
		}

		/**
		 * String cells are stored as a length prefix followed by the characters. deserializeRows
		 * reads that prefix back as a 4-byte little-endian int, so BitConverter's int encoding
		 * must match that layout.
		 */
		public TCell( String s)
		{
			mEMeta = TMeta.EMETA_STRING;
			
			if( s != null)
			{
				byte[] bLen = BitConverter.getBytes(s.length());
				// US-ASCII encoding gives one byte per char, with unmappable characters replaced,
				// so the prefix s.length() always equals the number of bytes that follow.
				byte[] bStr = s.getBytes(Charset.forName("US-ASCII"));
				mBinary = new byte[bLen.length + bStr.length];
				System.arraycopy(bLen, 0, mBinary, 0, bLen.length);
				System.arraycopy(bStr, 0, mBinary, bLen.length, bStr.length);
				mString = s;
			}
			else
			{
				// A null string is encoded as a zero length with no characters. It reads back as
				// an empty string rather than as null.
				mBinary = new byte[4];
				mBinary[0] = 0;
				mBinary[1] = 0;
				mBinary[2] = 0;
				mBinary[3] = 0;
				mString = "";
			}
		}

		/**
		 * Unlike TCell(Date), this formats in the device's default time zone with its own pattern.
		 * A null date means "now".
		 */
		public static TCell getLocalisedDateTCell(Date date)
		{
			DateFormat sdf = new SimpleDateFormat(TTABLE_DATE_UTC_PATTERN);
			sdf.setTimeZone(TimeZone.getDefault());
			String sDate;
			
			if( date != null)
				sDate = sdf.format(date);
			else
				sDate = sdf.format(new Date());
		
			byte[] bc = new byte[7];
			// Packs the 14 digits of the pattern two at a time into 7 BCD bytes. For example, the
			// characters '4' and '7' become 0x47.
			for(int i1 = 0; i1 < 7; i1++)
				bc[i1] = getBCD(sDate.charAt(i1*2), sDate.charAt(i1*2+1));
			return new TCell(TMeta.EMETA_TIME, sDate, bc);
		}

		/**
		 * The raw constructor stores its arguments as given. The caller must keep meta, text and
		 * bytes consistent, because streamBin writes bc verbatim and the getters read either s or
		 * bc depending on the type.
		 */
		public TCell(byte meta, String s, byte[] bc)
		{
			mEMeta = meta;
			mString = s;
			mBinary = bc;
		}

		/**
		 * Formats with DateUtils' TTable pattern, the same format getDate and DeserializeDateTime
		 * parse with, so the value round-trips. The string must begin with at least 14 digits for
		 * the BCD packing. A null date means "now".
		 */
		public TCell( Date d)
		{
			mEMeta = TMeta.EMETA_TIME;
			if( d != null)
				mString = DateUtils.getSimpleDateFormat_TTable_UTC().format(d);
			else
				mString = DateUtils.getSimpleDateFormat_TTable_UTC().format(new Date());
			
			mBinary = new byte[7];
			for(int i1 = 0; i1 < 7; i1++)
				mBinary[i1] = getBCD(mString.charAt(i1*2), mString.charAt(i1*2+1));
		}

		/**
		 * Like strings, byte arrays carry a length prefix. getByteArray and the reader both assume
		 * that prefix is 4 bytes wide.
		 */
		public TCell( byte[] bytes)
		{
			mEMeta = TMeta.EMETA_ARRAY;
			
			if( bytes != null)
			{
				byte[] bLen = BitConverter.getBytes(bytes.length);
				mBinary = new byte[bLen.length + bytes.length];
				System.arraycopy(bLen, 0, mBinary, 0, bLen.length);
				System.arraycopy(bytes, 0, mBinary, bLen.length, bytes.length);
				
				// Token for the string representation
				mString = "[Binary Data length: " + bytes.length + "]";
			}
			else
			{
				mBinary = new byte[4];
				mBinary[0] = 0;
				mBinary[1] = 0;
				mBinary[2] = 0;
				mBinary[3] = 0;
				mString = "[Binary Data length: 0]";
			}
		}

		public byte getMetaType()
		{
			return mEMeta;
		}
		
		/**
		 * Only a stored byte of exactly 1 counts as true, which matches what TCell(boolean)
		 * writes.
		 */
		public boolean getBool()
		{
			return mBinary[0] == 1;
		}
		
		public byte getByte()
		{
			return mBinary[0];
		}
		
		/**
		 * Numeric getters parse mString rather than mBinary. A cell built with the raw constructor
		 * therefore needs a text form that parses; Integer.decode also accepts a sign and hex or
		 * octal prefixes.
		 */
		public double getDouble()
		{
			return Double.parseDouble(mString);
		}
		
		public int getInt()
		{
			return Integer.decode(mString);
		}
		
		public String getString()
		{
			return mString;
		}
		
		public Date getDate() throws ParseException
		{
			return DateUtils.getSimpleDateFormat_TTable_UTC().parse(mString);
		}
		
		/**
		 * Drops the 4-byte length prefix and copies the rest. For a null-array cell this yields an
		 * empty array.
		 */
		public byte[] getByteArray() 
		{
			byte[] a = new byte[mBinary.length-4];
			System.arraycopy(mBinary, 4, a, 0, mBinary.length-4);
			return a;
		}
		
		/**
		 * Boxes the value according to the cell's type. Unknown types fall back to the string
		 * form.
		 */
		public Object getValue()
		{
			switch (mEMeta)
			{
				case TMeta.EMETA_BOOL:
					return getBool();
				case TMeta.EMETA_BYTE:
					return getByte();
				case TMeta.EMETA_DOUBLE:
					return getDouble();
				case TMeta.EMETA_INT32:
					return getInt();
				case TMeta.EMETA_STRING:
					return getString();
				case TMeta.EMETA_TIME:
					try
					{
						return getDate();
					}
					catch (ParseException e)
					{
						// A time cell whose text does not parse yields this String instead of a
						// Date, so callers cannot assume the result type from mEMeta alone.
						return "Unreadable Date";
					}
				case TMeta.EMETA_ARRAY:
					return getByteArray();
				default:
					return getString();
			}
		}
		
		public byte mEMeta;
		public String mString;
		public byte[] mBinary;
		
		/**
		 * Both characters must be '0' to '9'. For example, '4' and '7' give 7 + (4 << 4) = 0x47.
		 */
		private static byte getBCD(char c1, char c2)
		{
			return (byte)((byte)(c2-'0') + ((byte)(c1-'0')<<4));
		}
		
		
	};
	
	/**
	 * Column description: a one-byte EMETA_* type code and a name. The name stays empty when the
	 * table was read without names (anything other than ESTREAM_BIN1).
	 */
	public static class TMeta
	{
		public TMeta(byte b, String s)
		{
			mEMetaType = b;
			mName = s;			
		}
		
		/**
		 * @return the length during textual serialisation for a table column 
		 */
		public int getTextLen() 
		{
			// The extra 2 covers the type character and the colon that toString prepends, so
			// "count" prints as "i:count", which is 7 characters.
			return mName.length() + 2;
		}
		
		public String toString()
		{
			return String.format(Locale.US, "%s:%s", (char)mEMetaType,  mName);
		}

		static public final byte EMETA_STRING = 's';
		static public final byte EMETA_INT32 = 'i';
		static public final byte EMETA_DOUBLE = 'd';
		static public final byte EMETA_TIME = 't';
		static public final byte EMETA_BOOL = 'b';
		static public final byte EMETA_BYTE = 'u';
		static public final byte EMETA_ARRAY = 'z';

		private byte mEMetaType;
		private String mName;
	}

	/**
	 * Rows added or deserialised so far. After destreamBin without deserialisation this list is
	 * empty while mRowCount holds the header's count.
	 */
	private int mFlag;
	private TMeta tMeta[];
	private List<TRow> rows = new ArrayList<TRow>();
	
	// When streaming in, keep hold of this value so we can deserialise later
	private int mRowCount = 0;
	/**
	 * Offset within mBinary where the row data starts, just past the header and column list.
	 */
	private int mPosRowStart = 0;
	private int mBinarySize = 0;
	private byte[] mBinary = null;
	
	/**
	 * Takes the larger value because, before lazy deserialisation, the list is empty while
	 * mRowCount already reports the rows held in mBinary.
	 */
	public int getRowCount()
	{
		return Math.max(mRowCount, rows.size());
	}
	
	/**
	 * @return length of binary data
	 */
	public int getBinLength()
	{
		// Only set by destreamBin. Tables built in memory report 0 here even after getBinary.
		return mBinarySize;
	}
	
	public int getFieldCount()
	{
		return tMeta == null ? 0 : tMeta.length;
	}
	
	public TMeta[] getMeta()
	{
		return tMeta;
	}
	
	public TTable( TMeta[] t, int flag)
	{
		tMeta = t;		
		mFlag = flag;
	}
	
	public TTable( TMeta[] t)
	{
		tMeta = t;		
		mFlag = FLAG_NONE;
	}
	
	/**
	 * Rejects rows that do not match the schema in length or in any cell's type code. Every cell
	 * must therefore be non-null before adding.
	 */
	public void add( TRow r) throws TTableRowException
	{
		/* Validate the schema, check type and order of cells in new row */
		if( r.getFieldCount() != tMeta.length)
			throw new TTableRowException("Row had different length to meta.  Meta = " + tMeta.length + 
										", row = " +  r.getFieldCount());
		
		for(int i1 = 0; i1 < tMeta.length; i1++)
		{
			if( tMeta[i1].mEMetaType != r.cell[i1].getMetaType())
				throw new TTableRowException("Cell " + i1 + " had different meta type from header. " + 
											" Header: " + tMeta[i1].mEMetaType +
											", New: " + r.cell[i1].getMetaType());
		}
		
		rows.add(r);
		// Rows beyond those streamed in are new, so the cached binary no longer holds them.
		if( rows.size() > mRowCount)
			mBinary = null;
	};
	
	/**
	 * Case-insensitive lookup that scans every column. It returns -1 when the name is absent.
	 */
	public int findFieldIndex(String name)
	{
		for( int i = 0; i < tMeta.length; i++ )
		{
			if( name.compareToIgnoreCase(tMeta[i].mName) == 0 )
				return i;
		}
		
		return -1;
	}
	
	/**
	 * Case-sensitive. The scan stops at the first empty name, so a table read without names
	 * (non-BIN1) always returns -1.
	 */
	public int getCellIndex(String name)
	{
		for( int i = 0; i < tMeta.length; i++ )
		{
			if( tMeta[i].mName.equals("")) 
				return -1;
			if( tMeta[i].mName.equals(name) )
				return i;
		}
		
		return -1;
	}
	
	public int getTableFlag()
	{
		return mFlag;
	}
	
	/**
	 * The first access after a destreamBin that did not deserialise parses all rows from mBinary.
	 * Later calls find the list filled and skip this step.
	 */
	public TRow getRow(int i)
	{
		if(mRowCount > rows.size())
			deserializeRows();
		
		return rows.get(i);
	}
	
	public Object get(int iRow, String cellName)
	{
		return getRow(iRow).get(cellName);
	}
	
	public List<TRow> getRows()
	{
		if(mRowCount > rows.size())
			deserializeRows();
		return rows;
	}
	
	/**
	 * Two passes: the first sizes each column to the wider of its header text and its longest cell
	 * string, and the second writes the grid with every cell padded to that width.
	 */
	public String streamText()
	{
		StringBuilder sb = new StringBuilder(100);
		int[] len = new int[getFieldCount()]; 
		int i1;
		int i2;
		int t1;
		
		for(i1 = 0; i1 < getFieldCount(); i1++)
		{
			len[i1] = tMeta[i1].getTextLen();
		}
		
		for(i1 = 0; i1 < getRowCount(); i1++)
			for(i2 = 0; i2 < getFieldCount(); i2++)
			{
				t1 = getRow(i1).cell[i2].getString().length();
				if(t1 > len[i2] )
					len[i2] = t1;
			}
		
		sb.append(streamTextDivider(len));
		sb.append(CARRIAGE_RETURN_NEWLINE);
		sb.append("|");
		for( i1 = 0; i1 < getFieldCount(); i1++)
			sb.append(String.format(Locale.US, " %-" + len[i1] + "s |", tMeta[i1].toString()));
		sb.append(CARRIAGE_RETURN_NEWLINE);
		
		sb.append(streamTextDivider(len));
		sb.append(CARRIAGE_RETURN_NEWLINE);
		
		for( TRow r : getRows())
		{
			sb.append("|");
			for(i1 = 0; i1 < getFieldCount(); i1++)
				sb.append(String.format(Locale.US, " %-" + len[i1] + "s |", r.ToString(i1, tMeta[i1])));
			sb.append(CARRIAGE_RETURN_NEWLINE);
		}		

		sb.append(streamTextDivider(len));
		sb.append(CARRIAGE_RETURN_NEWLINE);
		
		// Builds the flag list only when a bit is set. With no flags the trailer line is omitted
		// entirely.
		String s = "";
		if((mFlag & FLAG_EXCEPTION) != 0)
			s = s + "Exception";
		if((mFlag & FLAG_INTERRUPT) != 0)
		{
			if( s != "" )
				s +=", ";
			s += "Interrupt";
		}
		if( !s.equals(""))
		{
			sb.append("[Flags: ");
			sb.append(s);
			sb.append("]");
			sb.append(CARRIAGE_RETURN_NEWLINE);
		}

		return sb.toString();
	}
	
	public String toString()
	{
		return streamText();
	}
	
    /**
     * Writes the length first so that TTable(Parcel) can check it before allocating. The byte
     * array itself goes through Parcel.writeByteArray, which carries its own length.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        byte[] b = this.getBinary();
        dest.writeInt(b.length);
        dest.writeByteArray(b);
    }
	
	/**
	 * Serialises lazily and caches the result. add clears the cache when it appends rows beyond
	 * those streamed in, so the next call re-encodes the table.
	 */
	public byte[] getBinary()
	{
		if(mBinary == null)
			mBinary = streamBin(ESTREAM_BIN1);
		return mBinary;
	}
	
	/**
	 * Builds a one-column, one-row table holding a single BOOL named "RET". add cannot fail here
	 * because the row matches the schema it was built from.
	 */
	static public TTable getTableTrue()
	{
		TMeta[] m = new TMeta[1];
		m[0] = new TMeta( TMeta.EMETA_BOOL, "RET");
		TTable t = new TTable(m);
		TRow r = new TRow(m);
		r.cell[0] = new TCell(true);
		try
		{
			t.add(r);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return t;
	}
	
	static public TTable getTableFalse()
	{
		TMeta[] m = new TMeta[1];
		m[0] = new TMeta( TMeta.EMETA_BOOL, "RET");
		TTable t = new TTable(m);
		TRow r = new TRow(m);
		r.cell[0] = new TCell(false);
		try
		{
			t.add(r);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return t;
	}
	
	/**
	 * Convenience overload that wraps the array in a stream positioned at its start.
	 */
	public static TTable destreamBin(byte[] inbytes, int nEstream, boolean bDeserialize)
	{
		ByteArrayInputStreamExtended in = null;
		in = new ByteArrayInputStreamExtended(inbytes);
		
		return destreamBin(in, nEstream, bDeserialize);
	}

	/**
	 * Draws "+", then for each column its width in dashes followed by "--+". A width of 5 gives
	 * "+-------+", the same 9 characters as "| abcde |".
	 */
	private String streamTextDivider(int[] len) 
	{
		String s = "";
		int i1;
		int i2;
		s += "+";
		
		for( i1 = 0; i1 < len.length; i1++)
		{
			for( i2 = 0; i2 < len[i1]; i2++)
			s += "-";
			s += MINUS_MINUS_PLUS;
				}
				
		return s;
	}
		
	/**
	 * Record layout, all little-endian: the marker byte 1, an int total length, then the body. The
	 * body holds a short column count, int row count, short flags, a zero int, version byte 1,
	 * then per column a type byte (plus, for BIN1, a one-byte name length and the name), then the
	 * rows.
	 */
	private byte[] streamBin(int estream)
		
	{
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		LittleEndianDataOutputStream out = new LittleEndianDataOutputStream(bOut);
		byte[] rtn = null;
		byte[] b = null;
		int i;
		int rowCount = 0;
		try
		{	             
			out.writeShort(tMeta.length);
	        out.writeInt(rows.size());
	        out.writeShort(mFlag);
	        out.writeInt(0);	//unused
	        out.writeByte(1);	// stream version
	        for (i = 0; i < tMeta.length; i++)
	        {
	        	out.writeByte(tMeta[i].mEMetaType);
	        	if( estream == ESTREAM_BIN1)
	        	{
	        		// Names use the platform default charset, and their length goes out as a
	        		// single byte. The reader takes that length as a signed byte, so only names up
	        		// to 127 bytes read back.
	        		b = tMeta[i].mName.getBytes();
	        		out.writeByte(b.length);
		        	out.write(b);
	        	}
	        }
	        
	        // Each row is its index, a flag byte, then each cell's mBinary in column order. With 3
	        // rows the ids are 0, 1 and 2, and the flags are 0, 0 and 2, so 2 marks the last row.
	        for(TTable.TRow row : rows)
	        {
	        	out.writeInt(rowCount++);
	        	if( rowCount == rows.size())
	        		out.writeByte(2);
	        	else
	        		out.writeByte(0);
	        	for( i = 0;i < row.cell.length; i++)
	        		out.write(row.cell[i].mBinary);
	        }
	        // The body is built first so its size is known. It is then re-emitted behind the
	        // marker and a length that counts the 5 prefix bytes too: a 40-byte body yields 45.
	        b = bOut.toByteArray();  
	        bOut = new ByteArrayOutputStream();
	        out = new LittleEndianDataOutputStream(bOut);
	        out.writeByte(1);	// table record marker
	        out.writeInt(b.length + 5);
	        out.write(b);
	        rtn = bOut.toByteArray();
		} catch (IOException e)
		{
			e.getMessage();
			e.printStackTrace();
		}
		return rtn;
	}


	/**
	 * For example, {0, 0, 1, 2} gives 0x0102 = 258.
	 */
	public static int byteArrayToInt(byte[] byteArray) 
	{
        // Interpret the byte array as a big-endian int32. AND each byte with
        // 0xff in order to remove sign extension.
        return ((byteArray[3] & 0xff)      ) +
               ((byteArray[2] & 0xff) <<  8) +
               ((byteArray[1] & 0xff) << 16) +
               ((byteArray[0] & 0xff) << 24);
    }	

	/**
	 * One table row. Its cells start out null and must be filled in column order before TTable.add
	 * accepts the row; tableMeta is the schema array shared with the table.
	 */
	public static class TRow 
	{

		public TCell cell[];
		
		public TRow(TMeta tableMeta[]) 
		{
			this.tableMeta = tableMeta;
			cell = new TCell[tableMeta.length];
	    };
	    
	    /**
	     * Indices at or past the end return null. Negative indices still throw.
	     */
	    public TCell getAt(int i)
	    {
	    	if( i >= cell.length)
	    		return null;
	    	return cell[i];
	    }

	    /**
	     * Get the type agnostic object out of the cell occupying this column.
	     * 
	     * @param columnName name of column
	     * @return (will only be String, Boolean, Byte, Double, Integer, Date, byte[]) or null
	     * 	This is allowed to return null
	     */
	    public Object get( String columnName)
	    {
	    	TCell cell = GetCell(columnName);
	    	
	    	if( cell == null)
	    		return null;
	    	
	    	return cell.getValue();
	    }

		public TCell getAt(String columnName) 
		{
			return GetCell(columnName);
		}
		
		public int getFieldCount()
		{
			return cell.length;
		}

	    /**
	     * The column meta is not used; the cell's text form is returned as is.
	     */
	    public String ToString(int c, TMeta tm)
	    {
	    	return cell[c].getString();
	    }
	    
	    public TCell GetCell(String name)
	    {
	    	int i = GetCellIndex(name);
	    	if( i == -1 )
	    		return null;
	    	return cell[i];
	    }
	    
		/**
		 * Case-insensitive, like TTable.findFieldIndex, so get("CODE") finds a column named
		 * "code".
		 */
		public int GetCellIndex(String name)
		{
			for( int i = 0; i < tableMeta.length; i++ )
			{
				if( name.compareToIgnoreCase(tableMeta[i].mName) == 0 )
					return i;
			}
			
			return -1;
		}
		
		
		public TMeta tableMeta[];
		
	};
	
	
	private static final String PLUS = "+";
	private static final String MINUS = "-";
	private static final String MINUS_MINUS_PLUS = MINUS + MINUS + PLUS;
	private static final String CARRIAGE_RETURN_NEWLINE = "\r\n";

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reverses writeToParcel. The length is bounded by the unread parcel data before allocation,
	 * and Parcel.readByteArray then requires the parcel's own array length to equal len.
	 */
	public TTable(Parcel in) 
	{
        int len = in.readInt();
        if (len < 0 || len > in.dataAvail())
            throw new IllegalArgumentException("Invalid TTable length: " + len);
        byte[] b = new byte[len];
        in.readByteArray(b);
        TTable t = TTable.destreamBin(b, TTable.ESTREAM_BIN1, true);

        // Only the header state and the raw record are copied, not t's rows. Because mRowCount
        // exceeds the empty list, getRow and getRows rebuild the rows from mBinary on first
        // access.
        this.mBinarySize = t.mBinarySize;
        this.mFlag = t.mFlag;
        this.tMeta = t.tMeta;
        this.mRowCount = t.mRowCount;        
        this.mBinary = t.mBinary;
        this.mPosRowStart = t.mPosRowStart;
    }

	/**
	 * Error codes with fixed numeric values. findByCode maps a number back to its constant.
	 */
	public enum ExceptionTTableCode
	{
		NO_ERROR(0), NOT_VALID_COMMAND(1), DATABASE_ERROR(2),
		ALREADY_DRIVER_LOGGED_IN(3), ALREADY_TERMINAL_LOGGED_IN(4), 
		NOT_VALID_TABLE(5), SERVER_NOT_LIVE(6), NOT_VALID_STATE(7),
		JOB_NO_LONGER_ASSIGNED(8), TRANSACTION_NOT_VALID(9),
		MEMBERSHIP_NOT_VALID(10), UNHANDLED_ERROR(11),
        MULTIDRIVER_JOB_ALREADY_CLAIMED(12);
		
		public static final String CODE_COLUMN_NAME = "code";
		public static final String ERROR_COLUMN_NAME = "error";
		
		private final int errorCode;
		
		ExceptionTTableCode(int value)
		{
			errorCode = value;
		}
		
		/**
		 * Linear search over all constants. It returns null for a number with no constant, for
		 * example 99.
		 */
		public static ExceptionTTableCode findByCode(int op)
		{
			for(ExceptionTTableCode value : ExceptionTTableCode.values())
			{
				if(value.errorCode == op)
				{
					return value;
				}
			}
			
			return null;
		}
		
		public int getCode()
		{
			return errorCode;
		}
	}

    /**
     * Formats instant 0 of the Unix epoch with DateUtils' UTC format.
     */
    public static String GetEpochStartDateTime()
    {
        DateFormat sdf = DateUtils.getSimpleDateFormat_UTC();
        Date date = new Date(0);
        return sdf.format(date);
    }
	
	
	/**
	 * Reads the first table record from the stream. Bytes before a record marker are skipped one
	 * at a time, and reaching the end of the stream first returns null. bDeserialize chooses
	 * between parsing rows now and leaving them for getRow or getRows.
	 */
	public static TTable destreamBin(ByteArrayInputStreamExtended in, int nEstream, boolean bDeserialize)
	{
		LittleEndianDataInputStream lin = new LittleEndianDataInputStream(in);
				
		int bSize = 0;
		int nCols;
		int nRows;
		int nFlags;
		int tType;
		byte b;
		int i;
				
		TTable t = null;
		
		try 
		{
			while(true)
			{
				// The mark sits at the current candidate's first byte so that reset can later
				// return to the record start for the full copy into mBinary.
				in.mark( 0);
				tType = lin.read();
				if( tType == -1)
					return null;
				// 1 marks the start of a table record
				if( tType == 1)
				{
					// bSize counts the whole record, including the marker and the length field
					// itself, hence the 5 taken off to get the rest.
					bSize = (int) DeserializeUInt32(lin);
					long ulSize = bSize - 5;
					
					// If fewer than bSize-5 bytes can be skipped, the record is incomplete and
					// null is returned before any field is parsed.
					if( ulSize != in.skip(ulSize))
						return null;
					in.seek( 5);
					
					nCols = DeserializeUInt16(lin);
					nRows = DeserializeUInt32(lin);
			        nFlags = DeserializeUInt16(lin);
			        DeserializeUInt32(lin);	// unused
			        DeserializeByte(lin);	// stream version
			        	        	
			            TMeta[] tMeta = new TMeta[nCols];
			            
			            for (i = 0; i < nCols; i++)
			            {
			            	tMeta[i] = new TMeta(DeserializeByte(lin), "");
			                if( nEstream == ESTREAM_BIN1)
			                {
			                	b = DeserializeByte(lin);
			                	tMeta[i].mName = DeserializeString(lin, b);
			                }
			            }
				    	t = new TTable( tMeta, nFlags);
				    		            
						t.mRowCount = nRows;
						// Recorded after the column list, so in deserializeRows this position is
						// used as an offset into mBinary. It must therefore count from the
						// record's first byte.
						t.mPosRowStart = in.getPos();
						t.mBinarySize = bSize;				
						t.mBinary = new byte[bSize];
						
						// The whole record, marker and length included, is copied into mBinary.
						// getBinary and writeToParcel can then resend it unchanged without
						// re-encoding.
						in.reset();
						lin.read(t.mBinary, 0, t.mBinarySize);
						in.reset();
						in.skip(t.mPosRowStart);
						
						if( bDeserialize)
							t.deserializeRows();
						
						return t;
				}
			}
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		
		return t;
		
	}
	
	/**
	 * Parses mRowCount rows starting at mPosRowStart, reading each column according to its type
	 * code. Each row then goes through add, which checks it against the schema. The return value
	 * is the number of rows completed.
	 */
	private int deserializeRows() 
	{
		ByteArrayInputStreamExtended in = new ByteArrayInputStreamExtended(mBinary, mPosRowStart, mBinarySize - mPosRowStart);
		LittleEndianDataInputStream lin = new LittleEndianDataInputStream(in);
		TRow row;
		int nRowNo = 0;
		int nColNo = 0;
		int a1;
		String s1;
		
		try
		{
			for( ; nRowNo < mRowCount; nRowNo++)
			{
				row = new TRow(tMeta);
				// Row id and flag byte are read only to advance past them. streamBin rewrites both
				// from list order.
				DeserializeUInt32(lin); // row id
				DeserializeByte(lin); // flags
				for( nColNo = 0; nColNo < tMeta.length; nColNo++)
				{
					switch (tMeta[nColNo].mEMetaType)
					{
						case TTable.TMeta.EMETA_BOOL:
							row.cell[nColNo] = new TCell(DeserializeBoolean(lin));
							break;
						case TTable.TMeta.EMETA_BYTE:
							row.cell[nColNo] = new TCell(DeserializeByte(lin).byteValue());
							break;
						case TTable.TMeta.EMETA_DOUBLE:
							row.cell[nColNo] = new TCell(DeserializeDouble(lin).doubleValue());
							break;
						case TTable.TMeta.EMETA_INT32:
							row.cell[nColNo] = new TCell(DeserializeInt32(lin));
							break;
						case TTable.TMeta.EMETA_STRING:
							a1 = (int) DeserializeUInt32(lin);
							s1 =DeserializeString(lin, a1);
							row.cell[nColNo] = new TCell(s1);
							break;
						case TTable.TMeta.EMETA_TIME:
							row.cell[nColNo] = new TCell(DeserializeDateTime(lin));
							break;
						case TTable.TMeta.EMETA_ARRAY:
							// The array length prefix is checked against the remaining bytes in
							// DeserializeByteArray before the buffer is allocated.
							a1 = DeserializeInt32(lin);
							row.cell[nColNo] = new TCell(DeserializeByteArray(lin, a1));
							break;
					}
				}				
				add(row);
			}	
		}
		catch( Exception e)
		{
			// On a malformed row, the rows parsed so far are kept and mRowCount shrinks to match
			// them. getRow and getRows then stop retrying the parse.
			mRowCount = rows.size();
			System.err.println(String.format(Locale.US, "Exception de-serialising TTable data: row: %d column: %d", nRowNo, nColNo));
			e.printStackTrace();
		}
		return nRowNo;
	}
	
	public static char DeserializeChar(LittleEndianDataInputStream inputStream) throws IOException
	{
		return inputStream.readChar();
	}

	public static boolean DeserializeBoolean(LittleEndianDataInputStream inputStream) throws IOException
	{
		return inputStream.readBoolean();
	}

	public static Byte DeserializeByte(LittleEndianDataInputStream inputStream) throws IOException
	{
		return inputStream.readByte();
	}
	
	public static byte[] DeserializeByteArray(LittleEndianDataInputStream inputStream, int a1) throws IOException
	{
		checkLength(inputStream, a1);
		byte[] b = new byte[a1];
		inputStream.read(b, 0, a1);
		return b;
	}
	
	public static Double DeserializeDouble(LittleEndianDataInputStream inputStream) throws IOException
	{
		return inputStream.readDouble();
	}
	
	public static int DeserializeInt32(LittleEndianDataInputStream inputStream) throws IOException
	{
		return inputStream.readInt();
	}

	/**
	 * Despite the name, this returns a signed int, so values of 2^31 and above come back negative.
	 */
	public static int DeserializeUInt32(LittleEndianDataInputStream inputStream) throws IOException
	{
		return inputStream.readInt();
	}

	/**
	 * Decodes with the platform default charset. The length is checked first so that a corrupt
	 * value cannot force a huge allocation.
	 */
	public static String DeserializeString(LittleEndianDataInputStream inputStream, int a) throws IOException
	{
		checkLength(inputStream, a);
		byte[] b = new byte[a];
		inputStream.read(b, 0, a);
		return new String(b);
	}

	/**
	 * Expects the 7 BCD bytes written by TCell(Date). A byte with a nibble above 9 makes
	 * BCD_to_ASCII throw IllegalArgumentException.
	 */
	public static Date DeserializeDateTime(LittleEndianDataInputStream inputStream) throws IOException, ParseException
	{
		byte[] b = new byte[7];
		inputStream.read(b, 0, 7);
		DateFormat df = DateUtils.getSimpleDateFormat_TTable_UTC();
		return df.parse(BCD_to_ASCII(b));
	}

	/**
	 * Returns a signed short, so counts above 32767 come back negative.
	 */
	public static short DeserializeUInt16(LittleEndianDataInputStream inputStream) throws IOException
	{
		return inputStream.readShort();
	}

	/**
	 * Rejects negative lengths and lengths beyond what the stream says is left. It relies on
	 * available() reporting every remaining byte, as a byte-array source does.
	 */
	private static void checkLength(LittleEndianDataInputStream inputStream, int length) throws IOException
	{
		if (length < 0 || length > inputStream.available())
			throw new IOException("Invalid length: " + length);
	}
	
	/**
	 * DataInput over an InputStream that decodes multi-byte numbers least significant byte first.
	 * The readers for single bytes, booleans, lines and UTF strings delegate unchanged to a
	 * DataInputStream over the same source.
	 */
	static class LittleEndianDataInputStream extends InputStream implements DataInput
	{
		private byte[] buffer;
		private DataInputStream data;
		private InputStream in;
		
		
		@Override
		public int read() throws IOException {
			return in.read();
		}

		   public LittleEndianDataInputStream(InputStream in)
		    {
			   this.in = in;
			   data = new DataInputStream(in);
			   buffer = new byte[8];
		    }
		
		    public int available() throws IOException
		    {
		    	return data.available();
		    }
		    
		    @Override
		    public final void close() throws IOException {
		    	data.close();
		    }

		    /**
		     * Bulk reads go straight to the source and may return fewer bytes than count. Both
		     * this path and data read from in, so the stream position stays shared.
		     */
		    @Override
		    public final int read(byte[] buffer, int offset, int count) throws IOException
		    {
		    	return in.read(buffer, offset, count);
		    }

			@Override
			public final boolean readBoolean() throws IOException
		    {
		    	return data.readBoolean();
		    }

			@Override
			public final byte readByte() throws IOException
		    {
		    	return data.readByte();
		    }

			@Override
			public final char readChar() throws IOException
		    {
		    	data.readFully(buffer, 0, 2);
		        return (char)(((buffer[1] & 0xff) <<  8) | 
		        				(buffer[0] & 0xff      ));
		    }

			@Override
			public final double readDouble() throws IOException
		    {
		    	return Double.longBitsToDouble(readLong());
		    }

			@Override
			public final float readFloat() throws IOException
		    {
		    	return Float.intBitsToFloat(readInt());
		    }

			@Override
			public final void readFully(byte[] buffer) throws IOException
		    {
		    	data.readFully(buffer, 0, buffer.length);
		    }

			@Override
			public final void readFully(byte[] buffer, int offset, int length)
					throws IOException
		    {
		    	data.readFully(buffer, offset, length);
		    }

			@Override
			public final int readInt() throws IOException
		    {
		    	data.readFully(buffer, 0, 4);
		        // buffer[0] is the lowest byte: 01 02 00 00 gives 0x0201 = 513. The top byte needs
		        // no 0xff mask because its sign-extension bits are shifted out of the int.
		        return (int)((buffer[3] << 24)	| 
		        			(buffer[2] & 0xff) << 16	| 
		        			(buffer[1] & 0xff) <<  8	| 
		        			(buffer[0] & 0xff)     
		        			);
		    }

			@Override
			@Deprecated
			public final String readLine() throws IOException
		    {
		    	return data.readLine();
		    }

			@Override
			public final long readLong() throws IOException
		    {
		    	data.readFully(buffer, 0, 8);
				
		        // Same order as readInt, over 8 bytes. Only the top byte keeps its sign, and it
		        // becomes the sign of the result.
		        return ((long)buffer[7]) << 56	| 
		        			(long)(buffer[6] & 0xff) << 48	|
		        			(long)(buffer[5] & 0xff) << 40	| 
		        			(long)(buffer[4] & 0xff) << 32	| 
		        			(long)(buffer[3] & 0xff) << 24	|
		        			(long)(buffer[2] & 0xff) << 16	|
		        			(long)(buffer[1] & 0xff) <<  8	|
		        			(long)(buffer[0] & 0xff);
		        					
		    }

			@Override
			public final short readShort() throws IOException
		    {
				data.readFully(buffer, 0, 2);
				return (short)(((buffer[1] & 0xff) << 8)	| 
								(buffer[0] & 0xff));
		        
		    }

			@Override
			public final String readUTF() throws IOException
		    {
		    	return data.readUTF();
		    }

			@Override
			public final int readUnsignedByte() throws IOException
		    {
		    	return data.readUnsignedByte();
		    }

			@Override
			public final int readUnsignedShort() throws IOException
		    {
		    	data.readFully(buffer, 0, 2);
		        return (int)(((buffer[1] & 0xff) << 8)	| 
		        			(buffer[0] & 0xff));
		        
		    }

			@Override
			public final int skipBytes(int byteCount) throws IOException {
				return data.skipBytes(byteCount);
			}
	}		
	
	/**
	 * Little-endian counterpart of the reader. Single bytes, booleans, byte strings and UTF go
	 * through DataOutputStream unchanged. As a non-static inner class, it is created through a
	 * TTable instance, as streamBin does.
	 */
	public final class LittleEndianDataOutputStream implements DataOutput
	{
		protected final DataOutputStream dis;
	    protected final byte[] work;
		
		public LittleEndianDataOutputStream(OutputStream out) 
		{
		    this.dis = new DataOutputStream( out);
			work = new byte[8];
		}
		
		public final void close() throws IOException 
		{
			dis.close();
		}

	    public void flush() throws IOException 
	    {
	        dis.flush();
	    }

	    /**
	     * Gets the current number of bytes that have been written to this
	     * stream.
	     * 
	     * @return the number of bytes written to this stream.
	     */
	    public final int size() 
	    {
	        return dis.size();
	    }
	    
		@Override
		public final synchronized void write(int oneByte) throws IOException {
	        dis.write(oneByte);
		}

		@Override
		public final void writeBoolean(boolean val) throws IOException {
	        dis.writeBoolean(val);
		}

		@Override
		public final void writeByte(int val) throws IOException {
	        dis.writeByte(val);
		}

		@Override
		public final void writeBytes(String str) throws IOException {
	        dis.writeBytes(str);
		}

		/**
		 * Low byte first: 0x1234 is written as 34 12.
		 */
		@Override
		public final void writeChar(int val) throws IOException {
			work[0] = (byte)(val >>> 0);
			work[1] = (byte)(val >>> 8);
			dis.write(work, 0, 2);
		}

		@Override
		public final void writeChars(String str) throws IOException {
			int strlen = str.length();
			for (int i = 0; i < strlen; i++) {
				writeChar(str.charAt(i));
		    }
		}

		@Override
		public final void writeDouble(double val) throws IOException {
			writeLong(Double.doubleToLongBits(val));
		}

		@Override
		public final void writeFloat(float val) throws IOException {
			writeInt(Float.floatToIntBits(val));
		}

		/**
		 * Low byte first, so 513 is written as 01 02 00 00, which readInt decodes back to 513.
		 */
		@Override
		public final void writeInt(int val) throws IOException {
			work[0] = (byte)(val >>>  0);
			work[1] = (byte)(val >>>  8);
			work[2] = (byte)(val >>> 16);
			work[3] = (byte)(val >>> 24);
			dis.write(work, 0, 4);
		}

		@Override
		public final void writeLong(long val) throws IOException {
	        work[0] = (byte)(val >>>  0);
	        work[1] = (byte)(val >>>  8);
	        work[2] = (byte)(val >>> 16);
	        work[3] = (byte)(val >>> 24);
	        work[4] = (byte)(val >>> 32);
	        work[5] = (byte)(val >>> 40);
	        work[6] = (byte)(val >>> 48);
	        work[7] = (byte)(val >>> 56);
	        dis.write(work, 0, 8);
		}

		@Override
		public final void writeShort(int val) throws IOException {
	        work[0] = (byte)(val >>> 0);
	        work[1] = (byte)(val >>> 8);
	        dis.write(work, 0, 2);
		}

		@Override
		public final void writeUTF(String str) throws IOException {
	        dis.writeUTF(str);
		}
		
	      /**
	       * Writes all bytes of the passed-in byte array to the underlying stream.
	       */
		@Override
		public final void write(byte[] buffer) throws IOException
		{
	        dis.write(buffer, 0, buffer.length);
		}

	    /**
	     * Writes <code>count</code> bytes from the passed-in byte array, starting at index 
	     * <code>offset</code> to the underlying stream.
	     *
	     * @param buffer the buffer to be written
	     * @param offset offset in buffer to get bytes
	     * @param count number of bytes in buffer to write
	     * @throws IOException if an I/O error has occurred
	     */
	    public final synchronized void write(byte[] buffer, int offset, int count) throws IOException
	    {
	        dis.write(buffer, offset, count);
	    }
	}

	/**
	 * Each byte becomes two lowercase hex digits followed by a space.
	 */
	public static String getHexString(byte[] b)
	{
		String result = "";
		for (int i=0; i < b.length; i++)
		{
		  // Adding 0x100 forces three hex digits, and dropping the first pads to two: 0x0a becomes
		  // "10a", then "0a".
		  result += Integer.toString( ( b[i] & 0xff ) + 0x100, 16).substring( 1 );
		  result += " ";
		}
		return result;
	}
	
	/**
	 * Turns each packed-BCD byte into two digits via the digits table. 7 bytes give the 14-digit
	 * text that the TTable date format parses.
	 */
	public static String BCD_to_ASCII( byte[] bcdArray) 
	{
		StringBuilder sb = new StringBuilder(bcdArray.length * 2);
    	
		for (byte b : bcdArray) 
		{
    		String digits1 = digits.get(b);
    		
    		// Any nibble above 9, such as in 0x4a, has no entry, and the method throws.
    		if( digits1 == null )
    			throw new IllegalArgumentException("Bad bcd: " + Integer.toString(b, 16));
    		
    		sb.append(digits1);
		}
    	
    	return sb.toString(); 
	}
}
