/*
 * Lets the user draw finger strokes, keeps each stroke as a list of points flagged pen-up or
 * pen-down, and encodes them two bytes per point: a y byte with bit 128 set for pen-down, then an
 * x byte, optionally scaled to a 240 by 127 grid. Touch events drive touch_start, touch_move and
 * touch_up, which grow the live path mPathHighlight while mCurrentScribble records the raw points.
 * storeScribble moves the live stroke into mAllScribbles and merges its path into mPath. After a
 * resize, delete or add, redrawAllPaths rebuilds both paths from the point lists.
 */
package com.welrilor.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrilor.android.predrive.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class ScribbleView extends View
{
	/**
	 * Coordinates live in mPoint; the inherited PointF x and y fields are never written here, so
	 * read them through getX and getY. A pen-up point marks where a stroke starts a new subpath.
	 */
	class ScribblePointF extends PointF
	{
		private boolean			mPenUp;
		private PointF			mPoint;

		public ScribblePointF( float x, float y, boolean penUp )
		{
			set( x, y, penUp );
		}

		public boolean getPenUp()
		{
			return mPenUp;
		}

		public PointF getPointF()
		{
			return mPoint;
		}

		public float getX()
		{
			return mPoint.x;
		}

		public float getY()
		{
			return mPoint.y;
		}

		public void scale( float scaleWidth, float scaleHeight )
		{
			mPoint.set( mPoint.x * scaleWidth, mPoint.y * scaleHeight );
		}

		public void set( float x, float y, boolean penUp )
		{
			mPoint = new PointF( x, y );
			mPenUp = penUp;
		}

		@Override
		public String toString()
		{
			StringBuilder builder = new StringBuilder();
			builder.append( "X=" ).append( Float.toString( mPoint.x ) )
					.append( " Y=" ).append( Float.toString( mPoint.y ) )
					.append( " " ).append( (mPenUp ? "Pen Up" : "Pen Down" ) );
			
			return builder.toString();
		}
	}

	/**
	 * The list constructor shares the given list rather than copying it.
	 */
	public class Scribble
	{
		private int				mIndex;
		private List<ScribblePointF>	mPoints;

		public Scribble( int index, List<ScribblePointF> data )
		{
			this.mPoints = data;
			this.mIndex = index;
		}

		/**
		 * Reads pairs of y byte then x byte; an empty or odd-length array yields no points. A y
		 * above 128 means pen-down, with 128 taken off. Once the view has a width, both axes are
		 * stretched by width/240, so at width 960 the pair (60, 120) becomes (480, 240). Before
		 * layout the ratio stays 1, and rescaleAllPaths scales the points on the first size
		 * change.
		 */
		public Scribble( int index, byte[] points )
		{
			this.mIndex = index;
			mPoints = new ArrayList<ScribblePointF>();
			if( points.length != 0 && (points.length % 2) == 0 )
			{
				float mXratio = 1f;
				float mYratio = 1f;
				if( mWidth != 0 )
				{
					mYratio = (float) mWidth / (float) getScaledWidth();
					mXratio = (float) mWidth / (float) getScaledWidth();
				}
				for( int i = 0; i < points.length; i += 2 )
				{
					int y = points[ i ] & 0xFF;
					int x = points[ i + 1 ] & 0xFF;
					boolean penup = true;
					if( y > 128 )
					{
						penup = false;
						y -= 128;
					}
					mPoints.add( new ScribblePointF( (int) ( x * mXratio ), (int) ( y * mYratio ), penup ) );
				}
			}
		}

		public List<ScribblePointF> getPoints()
		{
			return mPoints;
		}

		/**
		 * Reverses the byte constructor: at width 960 the point (480, 240) becomes x 120 and y 60,
		 * and pen-down points get bit 128 set in y.
		 */
		public byte[] getPointsScaled()
		{
			float scaledRatio = (float) mWidth / (float) getScaledWidth();
			ByteArrayOutputStream data = new ByteArrayOutputStream( 2 * mPoints.size() );
			for( ScribblePointF pt : mPoints )
			{
				short x = (short) ( pt.getX() / scaledRatio );
				short y = (short) ( pt.getY() / scaledRatio );

				if( pt.getPenUp() == false )
				{
					y |= 128;
				}
				// write keeps the low eight bits, one unsigned byte per coordinate.
				data.write( (byte) y & 0xFF );
				data.write( (byte) x & 0xFF );
			}
			return data.toByteArray();
		}

		public int getPos()
		{
			return mIndex;
		}
	}

	public interface OnScribbleListener
	{
		public void onScribbled( int type );
	}
	public static class ClearImageIcons
	{
		public final static int	NONE	= -1;
		public final static int	UNDO = 1;
		public final static int	TRASH	= 2;
	}
	/**
	 * Pixels a move must cover on at least one axis before touch_move adds a segment.
	 */
	private static final float		TOUCH_TOLERANCE					= 4;
	/**
	 * Sent to OnScribbleListener at lift: a drawn stroke, or a press that stayed on the clear
	 * icon.
	 */
	public static final int			SCRIBBLE_DRAW					= 1;
	public static final int			SCRIBBLE_BUTTON					= 2;

	/**
	 * A y of at most 127 leaves bit 128 free for the pen-down flag, and 127 plus 128 still fits
	 * one byte.
	 */
	public static int getScaledHeight()
	{
		return 127;
	}

	public static int getScaledWidth()
	{
		return 240;
	}

	private int						mActiveScribbleColour;
	private List<List<ScribblePointF>>		mAllScribbles;
	private Bitmap					mBitmapClear;
	private Bitmap					mBitmapOriginal;
	private Paint					mBitmapPaint;
	private Bitmap					mBitmapScaled;
	private Rect					mClearButton;
	private boolean					mClearPressed;
	private List<ScribblePointF>		mCurrentScribble;
	/**
	 * Last point accepted into a path; touch_start, touch_move, touch_up and redrawSingle all
	 * share it.
	 */
	private PointF					mDrawPoint;
	/**
	 * Empty until onSizeChanged fills it, so before the first layout every touch except a lift is
	 * swallowed.
	 */
	private Rect					mDrawableRect					= new Rect();
	private boolean					mFreehand						= true;
	private int						mHeight;
	/**
	 * Set by highlightScribble so the next touch down wipes the highlighted stroke first.
	 */
	private boolean					mHighlight						= false;
	private boolean					mIsBackgroundImageRequired;
	private boolean					mIsClearImageRequired			= true;
	private int						mOldScribbleColour;
	private Paint					mPaint;
	private Paint					mPaintText;
	private Path					mPath;
	private Path					mPathHighlight;
	private String					mText;
	private PointF					mTextPoint;
	private int						mWidth;
	private OnScribbleListener		onScribbleListener				= null;

	/**
	 * show_clear_image defaults to true, but clear_icon defaults to NONE, and
	 * setWhichClearImageToUse runs last, so without that attribute no icon shows.
	 */
	public ScribbleView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		initView();

		TypedArray typed_array = context.obtainStyledAttributes( attrs, R.styleable.ScribbleView );
		final CharSequence text = typed_array.getString( R.styleable.ScribbleView_text );
		if( text != null )
		{
			setText( text.toString() );
		}
		setIsBackgroundImageRequired( typed_array.getBoolean( R.styleable.ScribbleView_show_background_image, false ) );
		setIsClearImageRequired( typed_array.getBoolean( R.styleable.ScribbleView_show_clear_image, true ) );
		setWhichClearImageToUse( typed_array.getInteger( R.styleable.ScribbleView_clear_icon, ClearImageIcons.NONE ) );
		typed_array.recycle();
	}

	public ScribbleView( Context context )
	{
		super( context );
		initView();
	}

	/**
	 * Decodes as the Scribble byte constructor does, stores the points as a finished stroke and
	 * rebuilds both paths.
	 */
	public void addScribble( byte[] data )
	{
		Scribble scribble = new Scribble( mAllScribbles.size() - 1, data );
		mAllScribbles.add( scribble.getPoints() );
		redrawAllPaths();
	}

	public void clear()
	{
		mPath.reset();
		mPathHighlight.reset();
		mCurrentScribble.clear();
		mAllScribbles.clear();
		invalidate();
	}

	public void clearLast()
	{
		mCurrentScribble.clear();
		mPathHighlight.reset();
		invalidate();
	}

	/**
	 * Indexes at or past the end are ignored; a negative one reaches List.remove, which throws.
	 */
	public void deleteScribble( int scribblePos )
	{
		if( scribblePos >= mAllScribbles.size() )
		{
			return;
		}
		mAllScribbles.remove( scribblePos );
		redrawAllPaths();
	}

	/**
	 * Stores the live stroke first, so each call appends a list, empty if nothing was drawn.
	 * Coordinates are raw view pixels, and write keeps only their low eight bits.
	 */
	public byte[] getAllPoints()
	{
		storeScribble();

		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for( List<ScribblePointF> scribble : mAllScribbles )
		{
			for( ScribblePointF pt : scribble )
			{
				int x = (int) ( pt.getX() );
				int y = (int) ( pt.getY() );

				if( pt.getPenUp() == false )
				{
					y |= 128;
				}
				data.write( y );
				data.write( x );
			}
		}
		return data.toByteArray();
	}

	/**
	 * Divides by width/240 before encoding, so at width 960 the point (480, 240) gives y 60 and x
	 * 120.
	 */
	public byte[] getAllPointsScaled()
	{
		float scale = (float) mWidth / (float) getScaledWidth();

		storeScribble();

		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for( List<ScribblePointF> scribble : mAllScribbles )
		{
			for( ScribblePointF pt : scribble )
			{
				int x = (int) ( pt.getX() / scale );
				int y = (int) ( pt.getY() / scale );

				if( pt.getPenUp() == false )
				{
					y |= 128;
				}
				data.write( y );
				data.write( x );
			}
		}
		return data.toByteArray();
	}

	public boolean getDirty()
	{
		return ( mAllScribbles.size() > 0 || mCurrentScribble.size() > 0 );
	}

	/**
	 * Wraps the stored list itself, so edits to the returned points change the view's data.
	 */
	public Scribble getLastScribble()
	{
		if( mAllScribbles.size() == 0 )
		{
			return null;
		}
		return new Scribble( mAllScribbles.size() - 1, mAllScribbles.get( mAllScribbles.size() - 1 ) );
	}

	/**
	 * Draws the chosen stroke into mPathHighlight, which onDraw paints in the active colour; with
	 * bHighlight false the points go into mPath instead.
	 */
	public void highlightScribble( int scribblePos, boolean bHighlight )
	{
		if( scribblePos >= mAllScribbles.size() )
		{
			return;
		}
		mPathHighlight.reset();
		mHighlight = true;
		redrawSingle( mAllScribbles.get( scribblePos ), bHighlight );
	}

	/**
	 * Layers back to front: background, centred text, stored strokes, the live or highlighted
	 * stroke, then the clear icon at bottom-right inside the padding. Colours that other methods
	 * set on mPaint are replaced here before each path is drawn.
	 */
	@Override
	protected void onDraw( Canvas canvas )
	{
		if( mIsBackgroundImageRequired )
		{
			if( mBitmapScaled != null )
			{
				canvas.drawBitmap( mBitmapScaled, 0.0f, 0.0f, mBitmapPaint );
			}
		}
		if( mText != null )
		{
			canvas.drawText( mText, mTextPoint.x, mTextPoint.y, mPaintText );
		}
		mPaint.setColor( mOldScribbleColour );
		canvas.drawPath( mPath, mPaint );

		mPaint.setColor( mActiveScribbleColour );
		canvas.drawPath( mPathHighlight, mPaint );
		if( mBitmapClear != null && mIsClearImageRequired )
		{
			canvas.drawBitmap( mBitmapClear, mWidth - mBitmapClear.getWidth() - getPaddingRight(), mHeight - mBitmapClear.getHeight() - getPaddingBottom(), mBitmapPaint );
		}
	}

	/**
	 * Keeps the measured width and derives the height, whatever the height spec says.
	 */
	@Override
	protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
	{
		super.onMeasure( widthMeasureSpec, heightMeasureSpec );
		if( mBitmapOriginal != null )
		{
			// The ratio cancels out for the width: a 480 by 254 image at measured width 960 gives
			// ratio 0.5, width 960 and height 508.
			float aspectRatio = (float) mBitmapOriginal.getWidth() / (float) getMeasuredWidth();
			mWidth = (int) ( mBitmapOriginal.getWidth() / aspectRatio );
			mHeight = (int) ( mBitmapOriginal.getHeight() / aspectRatio );
		}
		else
		{
			mWidth = getMeasuredWidth();
			// The multiply comes first, so width 1000 gives a height of 529.
			mHeight = mWidth * getScaledHeight() / getScaledWidth();
		}
		setMeasuredDimension( mWidth, mHeight );
	}

	@Override
	protected void onSizeChanged( int w, int h, int oldw, int oldh )
	{
		super.onSizeChanged( w, h, oldw, oldh );

		mTextPoint.set( w * 0.5f, h * 0.5f );
		if( !( oldw == w && mHeight == oldh ) )
		{
			if( mBitmapClear != null )
			{
				int x = mWidth - mBitmapClear.getWidth() - getPaddingRight();
				int y = mHeight - mBitmapClear.getHeight() - getPaddingBottom();
				// Same spot onDraw uses for the icon, so taps line up with it; the rectangle is
				// only built here.
				mClearButton = new Rect( x, y, x + mBitmapClear.getWidth(), y + mBitmapClear.getHeight() );
			}
			if( mBitmapOriginal != null )
			{
				mBitmapScaled = Bitmap.createScaledBitmap( mBitmapOriginal, mWidth, mHeight, true );
			}
			// Points are rescaled before the paths are rebuilt from them.
			rescaleAllPaths( w, h, oldw, oldh );
			redrawAllPaths();
			getDrawingRect( mDrawableRect );
		}
	}

	/**
	 * While enabled every event returns true so the view keeps the gesture.
	 */
	@Override
	public boolean onTouchEvent( MotionEvent event )
	{
		if( !isEnabled() )
		{
			return false;
		}

		float x = event.getX();
		float y = event.getY();

		// Touches outside the view are consumed but draw nothing, and they end a press on the clear
		// icon. A lift outside still ends the stroke.
		if( !mDrawableRect.contains( (int) x, (int) y ) )
		{
			mClearPressed = false;
			if( event.getAction() != MotionEvent.ACTION_UP )
			{
				return true;
			}
		}

		if( mFreehand )
		{
			switch( event.getAction() )
			{
				case MotionEvent.ACTION_DOWN:
					// A press begun on the icon becomes SCRIBBLE_BUTTON at lift unless a move
					// leaves the icon.
					if( mClearButton != null && mClearButton.contains( (int) x, (int) y ) )
					{
						mClearPressed = true;
					}
					if( mHighlight )
					{
						mPathHighlight.reset();
						mHighlight = false;
					}
					if( getParent() != null )
					{
						getParent().requestDisallowInterceptTouchEvent( true );
					}

					// Create a new move
					touch_start( x, y, mPathHighlight );
					invalidate();

					// Mark first point in scribble
					mCurrentScribble.add( new ScribblePointF( x, y, true ) );
					break;
				// Each move is recorded even when touch_move drops it as too small; redrawSingle
				// applies the same filter later.
				case MotionEvent.ACTION_MOVE:
					if( mClearButton == null || !mClearButton.contains( (int) x, (int) y ) )
					{
						mClearPressed = false;
					}
					if( getParent() != null )
					{
						getParent().requestDisallowInterceptTouchEvent( true );
					}
					// Add midpoint to scribble
					touch_move( x, y, mPathHighlight );
					invalidate();

					// Add midpoint to scribble
					mCurrentScribble.add( new ScribblePointF( x, y, false ) );
					break;
				case MotionEvent.ACTION_UP:
					touch_up( mPathHighlight );
					getParent().requestDisallowInterceptTouchEvent( false );
					invalidate();

					// A button press records no end point. Otherwise the end point is mDrawPoint,
					// the last accepted point, since the lift position is never added. The stroke
					// stays live until storeScribble.
					if( mClearPressed )
					{
						OnScribbled( SCRIBBLE_BUTTON );
						mClearPressed = false;
					}
					else
					{
						// Mark end of scribble
						mCurrentScribble.add( new ScribblePointF( mDrawPoint.x, mDrawPoint.y, false ) );
						OnScribbled( SCRIBBLE_DRAW );
					}
					break;
			}
		}
		else
		{
			switch( event.getAction() )
			{
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_UP:
					break;
			}
		}
		return true;
	}

	/**
	 * A non-null image also turns background drawing on.
	 */
	public void setBackgroundImage( Bitmap bitmap )
	{
		if( bitmap == null )
		{
			return;
		}
		mBitmapOriginal = bitmap;
		// Rescales once the view has a size, and measures it again for the image's aspect. Before
		// that, onSizeChanged builds the copy from the new original.
		if( mWidth > 0 && mHeight > 0 )
		{
			mBitmapScaled = Bitmap.createScaledBitmap( mBitmapOriginal, mWidth, mHeight, true );
			requestLayout();
		}
		setIsBackgroundImageRequired( true );
	}

	public void setIsBackgroundImageRequired( boolean required )
	{
		mIsBackgroundImageRequired = required;
	}

	public void setIsClearImageRequired( boolean isClearImageRequired )
	{
		mIsClearImageRequired = isClearImageRequired;
	}

	public void setOnScribbleListener( OnScribbleListener onScribbleListener )
	{
		this.onScribbleListener = onScribbleListener;
	}

	public void setText( String text )
	{
		mText = text;
		invalidate();
	}

	/**
	 * UNDO loads a 45 dp square; TRASH is 40 dp tall at 0.77 of that width, 120 by 92 px at 480
	 * dpi. An unknown id returns after enabling the icon, keeping any earlier bitmap.
	 */
	public void setWhichClearImageToUse( int useIconId )
	{
		if( ClearImageIcons.NONE == useIconId )
		{
			setIsClearImageRequired( false );
			return;
		}
		setIsClearImageRequired( true );
		int iconId = 0;
		int height = 0;
		int width = 0;
		switch( useIconId )
		{
			case ClearImageIcons.UNDO:
				iconId = R.drawable.undo;
				height = (int) Utils.ConvertDpToPixel( 45.f, getContext() );
				width = height;
				break;
			case ClearImageIcons.TRASH:
				iconId = R.drawable.trash;
				double size = Utils.ConvertDpToPixel( 40.f, getContext() );
				height = (int) size;
				width = (int) ( 0.77 * size );
				break;
			default:
				return;
		}
		// mClearButton is only rebuilt in onSizeChanged, so it keeps the earlier size after a
		// runtime change.
		mBitmapClear = Bitmap.createScaledBitmap( BitmapFactory.decodeResource( getResources(), iconId ), width, height, true );
		invalidate();
	}

	/**
	 * Copies the live points so clearing mCurrentScribble leaves the stored list intact. Runs even
	 * when nothing was drawn, adding an empty list.
	 */
	public Scribble storeScribble()
	{
		mAllScribbles.add( new ArrayList<ScribblePointF>( mCurrentScribble ) );
		mCurrentScribble.clear();
		flatten();
		return getLastScribble();
	}

	private void OnScribbled( int scribbleType )
	{
		if( onScribbleListener != null )
		{
			onScribbleListener.onScribbled( scribbleType );
		}
	}

	/**
	 * Moves the live segments into mPath so they draw in the stored colour.
	 */
	private void flatten()
	{
		mPaint.setColor( Color.BLUE );
		mPath.addPath( mPathHighlight );
		mPathHighlight.reset();
		invalidate();
		mHighlight = false;
	}

	/**
	 * Both constructors call this first; every other method assumes these objects exist.
	 */
	private void initView()
	{
		mPath = new Path();
		mPathHighlight = new Path();
		mAllScribbles = new ArrayList<List<ScribblePointF>>();
		mCurrentScribble = new ArrayList<ScribblePointF>();
		mBitmapPaint = new Paint( Paint.DITHER_FLAG );
		mPaintText = new Paint( Paint.ANTI_ALIAS_FLAG );
		mTextPoint = new PointF( 0, 0 );
		mClearPressed = false;
		mDrawPoint = new PointF( 0, 0 );
		mPaint = new Paint();
		mPaint.setDither( true );
		mPaint.setColor( 0xFFFF0000 );
		mPaint.setStyle( Paint.Style.STROKE );
		mPaint.setStrokeJoin( Paint.Join.ROUND );
		mPaint.setStrokeCap( Paint.Cap.ROUND );
		mPaint.setStrokeWidth( 5 );
		mPaint.setAntiAlias( true );
		mPaintText.setStyle( Paint.Style.STROKE );
		mPaintText.setAntiAlias( true );
		mPaintText.setTextSize( Utils.ConvertDpToPixel( 20, getContext() ) );
		mPaintText.setColor( ContextCompat.getColor( getContext(), R.color.reskin_text ) );
		mPaintText.setTextAlign( Paint.Align.CENTER );
		mPaintText.setStyle( Paint.Style.STROKE );
		mOldScribbleColour = ContextCompat.getColor( getContext(), R.color.text_color_primary );
		mActiveScribbleColour = ContextCompat.getColor( getContext(), R.color.reskin_orange );
	}

	private void redrawAllPaths()
	{
		mPath.reset();
		mPathHighlight.reset();
		invalidate();
		for( List<ScribblePointF> scribble : mAllScribbles )
		{
			redrawSingle( scribble, false );
		}
		redrawSingle( mCurrentScribble, true );
	}

	/**
	 * A pen-up point starts a subpath and later points extend it through touch_move; points before
	 * the first pen-up one are skipped.
	 */
	private void redrawSingle( List<ScribblePointF> scribble, boolean highlight )
	{
		mPaint.setColor( highlight ? Color.RED : Color.BLUE );
		Path path = highlight ? mPathHighlight : mPath;
		boolean dirty = false;
		for( ScribblePointF pt : scribble )
		{
			if( pt.getPenUp() )
			{
				dirty = true;
				touch_start( pt.getX(), pt.getY(), path );
				continue;
			}
			if( dirty )
			{
				touch_move( pt.getX(), pt.getY(), path );
			}
		}
		invalidate();
	}

	/**
	 * On first sizing, points are taken as 240-grid units and both axes use w/240, so at width 960
	 * (30, 15) becomes (120, 60). Later each axis scales by new over old size.
	 */
	private void rescaleAllPaths( int w, int h, int oldw, int oldh )
	{
		float yratio, xratio;
		if( oldw == 0 || oldh == 0 )
		{
			xratio = w / 240.f;
			yratio = xratio;
		}
		else
		{
			yratio = (float) h / (float) oldh;
			xratio = (float) w / (float) oldw;
		}
		for( List<ScribblePointF> scribble : mAllScribbles )
		{
			for( ScribblePointF pt : scribble )
			{
				pt.scale( xratio, yratio );
			}
		}
		for( ScribblePointF pt : mCurrentScribble )
		{
			pt.scale( xratio, yratio );
		}
	}

	/**
	 * Uses the previous point as control and the midpoint as end, smoothing the line: from (0,0)
	 * to (10,0) it adds a curve ending at (5,0). Moves under TOUCH_TOLERANCE on both axes leave
	 * mDrawPoint unchanged.
	 */
	private void touch_move( float x, float y, Path path )
	{
		float dx = Math.abs( x - mDrawPoint.x );
		float dy = Math.abs( y - mDrawPoint.y );
		if( dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE )
		{
			path.quadTo( mDrawPoint.x, mDrawPoint.y, ( x + mDrawPoint.x ) / 2, ( y + mDrawPoint.y ) / 2 );
			mDrawPoint.x = x;
			mDrawPoint.y = y;
		}
	}

	private void touch_start( float x, float y, Path path2 )
	{
		path2.moveTo( x, y );
		mDrawPoint.set( x, y );
	}

	/**
	 * The last curve stops at a midpoint; this line reaches the final accepted point.
	 */
	private void touch_up( Path path )
	{
		path.lineTo( mDrawPoint.x, mDrawPoint.y );
	}
}
