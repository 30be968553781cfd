package com.welrilor.android.util.conversion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Little-endian bytes of a value, in the order TTable's reader takes them back.
 */
public class BitConverter
{
	public static byte[] getBytes(int value)
	{
		return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
	}

	public static byte[] getBytes(double value)
	{
		return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array();
	}
}
