/*
 * Collects a roadside defect report for one vehicle or trailer (a selected vehicle, a required
 * comment, photos and the last known location) and inserts it as one row into the roadside defect
 * cache provider. The vehicle field is an AutoCompleteTextView fed by a cursor loader; picking a
 * row sets mVehRtid, and a validator wipes text typed without a pick. Photos come back from an
 * external capture activity into the media list, which drives the thumbnail, the review dialog and
 * the saved row. On completion the defect values and command metadata are merged and inserted,
 * then the user is signed out or sent to the review screen; cancelling deletes captured media
 * rows. The vehicle pick and media list are carried across recreation in the instance state
 * Bundle.
 */
package com.welrilor.android.predrive.inspection.roadside

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.google.android.material.snackbar.Snackbar
import com.welrilor.android.compat.handleEdgeToEdge
import com.welrilor.android.customviews.SplitToolbar
import com.welrilor.android.lib.fusedlocation.FusedLocationLifecycleObserver
import com.welrilor.android.lib.mediacapture.PhoCap
import com.welrilor.android.lib.mediacapture.client.Media
import com.welrilor.android.lib.mediacapture.client.PhotoMedia
import com.welrilor.android.predrive.ActivityLogon
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.R
import com.welrilor.android.predrive.companyregistry.CompanyRegistry
import com.welrilor.android.predrive.databinding.PdRoadsideDefectBinding
import com.welrilor.android.predrive.inspection.AutoCompleteAdapter
import com.welrilor.android.predrive.inspection.AutoCompleteFilterQueryProvider
import com.welrilor.android.predrive.inspection.roadside.review.RoadsideDefectReviewActivity
import com.welrilor.android.predrive.media.PhotoReviewFragment
import com.welrilor.android.provider.contract.CacheRoadsideDefectContract
import com.welrilor.android.provider.contract.MediaContract
import com.welrilor.android.provider.contract.RRDriverCommandCacheContract
import com.welrilor.android.provider.contract.VehicleContract
import java.util.Date
import java.util.Objects

class RoadsideDefectActivity : AppCompatActivity(), LoaderManager.LoaderCallbacks<Cursor>, PhotoReviewFragment.PhotoDeletedListener {

  /**
   * Set in onCreate before any view helper runs; every method touching views depends on it being
   * inflated.
   */
  private lateinit var binding: PdRoadsideDefectBinding

  /**
   * Row id of the picked vehicle, with -1 meaning nothing is picked; validation, saving and state
   * restore all test for -1.
   */
  private var mVehRtid = -1
  /**
   * Set from the is_trailer column on selection and round-tripped through saved state.
   */
  private var mIsTrailer = false

  /**
   * Created once in onCreate; supplies the last location when the row is built and receives
   * permission results.
   */
  private var location: FusedLocationLifecycleObserver? = null

  /**
   * Captured photos in capture order; the last entry is the one shown as the thumbnail, and list
   * indexes match those reported by the review dialog.
   */
  private val media = mutableListOf<Media>()
  /**
   * Created in setUpVehicle; the loader callbacks swap cursors into it, so they assume
   * setUpVehicle has run.
   */
  private var vehicleAdapter: AutoCompleteAdapter? = null

  /**
   * On the keyboard Done action, a blank comment (after trimming) shows the field error and
   * consumes the event so the keyboard stays; a non-blank one clears the error and returns false
   * so default handling continues.
   */
  val commentEditorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
    Objects.toString(v)
    Objects.toString(event)
    val editText = v as EditText
    val input = editText.text.toString().trim { it <= ' ' }
    if (EditorInfo.IME_ACTION_DONE == actionId) {
      if (TextUtils.isEmpty(input)) {
        showCommentError()
        return@OnEditorActionListener true
      } else {
        cancelCommentError()
      }
    }
    false
  }

  private fun cancelCommentError() {
    (findViewById<View>(R.id.roadside_defect__comment) as EditText).error = null
  }

  private fun showCommentError() {
    (findViewById<View>(R.id.roadside_defect__comment) as EditText).error = "Details required"
  }

  /**
   * Ids in media list order, passed to the photo review dialog; an empty list gives an empty
   * array.
   */
  private fun collectMediaBaseColumnIds(): LongArray {
    if (media.isEmpty()) {
      return longArrayOf()
    }
    val ids = LongArray(media.size)
    for ((index, medium) in media.withIndex()) {
      ids[index] = medium.baseColumnsId
    }
    return ids
  }

  /**
   * Joins the media row ids with commas, e.g. ids 5 and 9 give "5,9"; an empty list gives an empty
   * string.
   */
  private fun collectMediaBaseColumnsAsCsv(): String {
    if (media.isEmpty()) {
      return ""
    }
    val ids = ArrayList<Long>(media.size)
    for (medium in media) {
      ids.add(medium.baseColumnsId)
    }
    return TextUtils.join(",", ids)
  }

  private fun confirmCancellation() {
    val dialogFragment = CancellationDialogFragment.newInstance()
    dialogFragment.show(supportFragmentManager, CancellationDialogFragment.TAG)
  }

  /**
   * Deletes the media provider row of each captured photo in one batch so a discarded report
   * leaves no orphaned media; nothing is sent when the list is empty.
   */
  private fun discardInspection() {
    if (media.isNotEmpty()) {
      val ops = ArrayList<ContentProviderOperation>()
      for (medium in media) {
        ops.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(MediaContract.CONTENT_URI_ID, medium.baseColumnsId)).build())
      }
      (applicationContext as PreDriveApp).applyBatch("RoadsideDefectActivity.discardInspection:applyBatch:", ops)
    }
  }

  /**
   * Metadata merged into the defect row by mergeContentValuesOrThrow; its keys must not overlap
   * those of getRoadsideDefectValues.
   */
  private fun getCommandCacheValues(): ContentValues {
    return ContentValues().apply {
      put("command_id", 4)
      put("report_source_version", PreDriveApp.getInstance().getAppVersionForDisplay())
      put("app_package", PreDriveApp.getInstance().packageName)
      put("mem_code", PreDriveApp.getInstance().lastMemberCode)
      put("comp_code", PreDriveApp.getInstance().compCode)
      put("comp_letter", PreDriveApp.getInstance().compLetter)
    }
  }

  private fun getRoadsideDefectValues(): ContentValues {
    // Falls back to the observer's empty location when there is no observer or no fix yet, so
    // latitude and longitude are still written.
    val location: Location = location?.lastLocation ?: FusedLocationLifecycleObserver.emptyLocation

    val values = ContentValues()
    // Creation time in milliseconds since the epoch; sync_state starts as PENDING.
    values.put("time_added", Date().time)
    values.put("sync_state", RRDriverCommandCacheContract.SyncState.PENDING.value)
    // Stores the text shown in the field, which after a pick is the displayed_code, so a "t:"
    // prefix is already stripped.
    values.put("veh_code", binding.roadsideDefectVehicleAutoComplete.text.toString())
    values.put("veh_rtid", mVehRtid)
    values.put("comment", binding.roadsideDefectComment.text.toString().trim { it <= ' ' })
    values.put("latitude", location.latitude)
    values.put("longitude", location.longitude)
    values.put("tag", ByteArray(0))
    values.put("tag_version", 0)
    // The media list is serialised by Media.MediaToTTable; the comma-separated id list is added
    // separately in saveViaDataLayer.
    values.put("media", Media.MediaToTTable(media))
    values.put("media_version", 0)

    return values
  }

  /**
   * A result for the capture request with non-null data is turned into a PhotoMedia, appended and
   * shown; otherwise a toast appears only when the result code is RESULT_CANCELED.
   */
  private fun handlePhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (REQUEST_PHOTO_CAPTURE == requestCode && data != null) {
      val extras = data.extras
      val photoMedia = PhotoMedia(extras)
      media.add(photoMedia)
      showThumbnailFor(photoMedia)
    } else {
      if (RESULT_CANCELED == resultCode) {
        Toast.makeText(this, "Photo cancelled", Toast.LENGTH_LONG).show()
      }
    }
  }

  /**
   * Checks in order vehicle, comment, then photos (only when the company requires them), showing a
   * toast for the first that fails and returning false.
   */
  private fun hasUserHasEnteredData(): Boolean {
    if (mVehRtid == -1) {
      Toast.makeText(this, "Please select a Vehicle or Trailer", Toast.LENGTH_SHORT).show()
      return false
    } else if (TextUtils.isEmpty(binding.roadsideDefectComment.text.toString().trim { it <= ' ' })) {
      Toast.makeText(this, "Please enter some details", Toast.LENGTH_SHORT).show()
      return false
    } else if (CompanyRegistry.roadsideFailuresRequirePhotos() && media.isEmpty()) {
      Toast.makeText(this, "Please take photos of the issues ", Toast.LENGTH_SHORT).show()
      return false
    }
    return true
  }

  /**
   * The null check keeps a second call from registering another observer.
   */
  private fun initialiseFusedLocationWrapper() {
    if (location == null) {
      // The callback receives a Runnable; the indefinite snackbar runs it only when the user taps
      // OK.
      location = FusedLocationLifecycleObserver(this) { onOkClick ->
        val snackbar = Snackbar.make(binding.roadsideDefectBottomToolbar, "Location access is required to track where checks were made", Snackbar.LENGTH_INDEFINITE)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.primary))
        snackbar.setActionTextColor(Color.GREEN)
        snackbar.setAction(android.R.string.ok) { onOkClick.run() }
        snackbar.show()
      }
    }
  }

  /**
   * Merges the two value sets, throwing when any key appears in both. With the 11 defect keys and
   * 6 command keys the union must hold 17; one shared key gives 16 and throws, so putAll never
   * silently overwrites a defect value.
   */
  private fun mergeContentValuesOrThrow(): ContentValues {
    val defectValues = getRoadsideDefectValues()
    val commandValues = getCommandCacheValues()
    val expected = defectValues.size() + commandValues.size()
    val defectKeys = defectValues.keySet()
    val cmdKeys = commandValues.keySet()
    val union: MutableSet<String> = HashSet()
    union.addAll(defectKeys)
    union.addAll(cmdKeys)
    if (union.size != expected) {
      throw IllegalStateException("content values merge loses data")
    }
    defectValues.putAll(commandValues)
    return defectValues
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only the first grant result is forwarded, and only for PERMISSION_REQUEST; an empty result
    // array is ignored.
    if (PERMISSION_REQUEST == requestCode && grantResults.isNotEmpty()) {
      location?.permissionResult(grantResults[0])
    }
  }

  /**
   * Each medium becomes a Bundle so the list fits into the saved state as a Parcelable array;
   * restoreMedia performs the reverse.
   */
  private fun parcelMedia(): Array<Parcelable?> {
    val parcelables = arrayOfNulls<Parcelable>(media.size)
    for (index in media.indices) {
      val medium: Media = media[index]
      parcelables[index] = medium.toBundle()
    }
    return parcelables
  }

  /**
   * When no activity can handle the capture intent, the exception is persisted and the user is
   * told the feature is missing instead of crashing.
   */
  private fun photoButtonPress() {
    try {
      val intent = PhoCap.StartPhotoCapture(applicationContext)
      @Suppress("DEPRECATION")
      startActivityForResult(intent, REQUEST_PHOTO_CAPTURE)
    } catch (ex: ActivityNotFoundException) {
      PreDriveApp.persistException(ex)
      Toast.makeText(this, R.string.photo_taking_feature_missing, Toast.LENGTH_LONG).show()
    }
  }

  private fun resetVehicleMembers() {
    mVehRtid = -1
  }

  /**
   * Every restored entry is rebuilt as a PhotoMedia from its Bundle, appending to the existing
   * list.
   */
  private fun restoreMedia(mediaArray: Array<Parcelable>) {
    for (parcelable in mediaArray) {
      media.add(PhotoMedia(parcelable as Bundle))
    }
  }

  /**
   * Throws before inserting if the merged values would clash; the media id list is added only when
   * there are photos.
   */
  private fun saveViaDataLayer() {
    val rdValues = mergeContentValuesOrThrow()
    if (media.isNotEmpty()) {
      rdValues.put("roadside_defect_media_ids", collectMediaBaseColumnsAsCsv())
    }
    contentResolver.insert(CacheRoadsideDefectContract.CONTENT_URI, rdValues)
  }

  private fun setUpComment() {
    binding.roadsideDefectComment.setRawInputType(InputType.TYPE_CLASS_TEXT)
    binding.roadsideDefectComment.setOnEditorActionListener(commentEditorActionListener)
  }

  /**
   * Tapping the thumbnail removes any review dialog already shown under the same tag before
   * showing a new one, which opens at the first photo.
   */
  private fun setUpPhotoReviewer() {
    binding.roadsideDefectPhotoThumb.setOnClickListener {
      val ft = supportFragmentManager.beginTransaction()
      val prev = supportFragmentManager.findFragmentByTag("photo_review")
      if (prev != null) {
        ft.remove(prev)
      }
      PhotoReviewFragment.newInstance(collectMediaBaseColumnIds(), 0, REQUEST_PHOTO_CAPTURE).show(ft, "photo_review")
    }
  }

  private fun setUpVehicle() {
    // Starts without a cursor; rows arrive through onLoadFinished and the filter query provider.
    vehicleAdapter = AutoCompleteAdapter(this, null, 0, "displayed_code")

    vehicleAdapter!!.setFilterQueryProvider(AutoCompleteFilterQueryProvider(this, null, 0, this))

    // The minimum typed length before suggestions appear comes from the company registry.
    binding.roadsideDefectVehicleAutoComplete.threshold = CompanyRegistry.haulageAssetAutocompleteCharLength().drivenMinChars
    binding.roadsideDefectVehicleAutoComplete.setAdapter(vehicleAdapter)

    // Loader id 0 with null args, so the first load runs the unfiltered query in onCreateLoader.
    LoaderManager.getInstance(this@RoadsideDefectActivity).initLoader(0, null, this@RoadsideDefectActivity)
    binding.roadsideDefectVehicleAutoComplete.validator = VehicleValidator()
    binding.roadsideDefectVehicleAutoComplete.onFocusChangeListener = FocusListener()
    // Selecting a suggestion stores its row id and trailer flag, clears the error, moves focus
    // onward and disables the field, so the shown text cannot drift from mVehRtid.
    binding.roadsideDefectVehicleAutoComplete.onItemClickListener =
      AdapterView.OnItemClickListener { adapterView, _, i, _ ->
        val cursor = adapterView.getItemAtPosition(i) as Cursor
        mVehRtid = cursor.getInt(cursor.getColumnIndexOrThrow("veh_rtid"))
        // True when the is_trailer column, which holds entity_type, equals 0.
        mIsTrailer = cursor.getInt(cursor.getColumnIndexOrThrow("is_trailer")) == 0
        cancelVehicleError()
        if (binding.roadsideDefectVehicleAutoComplete.focusSearch(View.FOCUS_DOWN) != null) {
          binding.roadsideDefectVehicleAutoComplete.focusSearch(View.FOCUS_DOWN)?.requestFocus()
        }
        binding.roadsideDefectVehicleAutoComplete.isEnabled = false
      }
    // On Next, an empty field just moves focus and lets default handling run; any text triggers
    // validation, which clears it when no row was picked, and the event is consumed.
    binding.roadsideDefectVehicleAutoComplete.setOnEditorActionListener { _, actionId, _ ->
      if (EditorInfo.IME_ACTION_NEXT == actionId) {
        if (TextUtils.isEmpty(binding.roadsideDefectVehicleAutoComplete.text.toString())) {
          if (binding.roadsideDefectVehicleAutoComplete.focusSearch(View.FOCUS_DOWN) != null) {
            binding.roadsideDefectVehicleAutoComplete.focusSearch(View.FOCUS_DOWN)?.requestFocus()
          }
          false
        } else {
          binding.roadsideDefectVehicleAutoComplete.performValidation()
          true
        }
      } else {
        false
      }
    }
  }

  private fun setupActionBar() {
    supportActionBar!!.setTitle(R.string.roadside_defect)
    supportActionBar!!.setDisplayHomeAsUpEnabled(false)
  }

  private fun setupViews() {
    setUpVehicle()
    setUpComment()
    wireUpBottomToolbar()
    setUpPhotoReviewer()
  }

  private fun showThumbnailFor(photoMedia: PhotoMedia) {
    if (binding.roadsideDefectPhotoThumb.visibility != View.VISIBLE) {
      binding.roadsideDefectPhotoThumb.visibility = View.VISIBLE
    }
    binding.roadsideDefectPhotoThumb.setImageURI(photoMedia.getThumbNailUri())
  }

  private fun showVehicleError() {
    binding.roadsideDefectVehicleAutoComplete.error = getString(R.string.vehicle_not_found_error)
  }

  /**
   * Listeners are set before the menu is inflated; unknown item ids return false so they are not
   * consumed.
   */
  private fun wireUpBottomToolbar() {
    val toolbar = findViewById<SplitToolbar>(R.id.roadside_defect__bottom_toolbar)!!
    toolbar.setOnMenuItemClickListener { menuItem ->
      val itemId = menuItem.itemId
      if (itemId == R.id.roadside_inspection__complete) {
        complete()
      } else if (itemId == R.id.roadside_inspection__take_photo) {
        photoButtonPress()
      } else if (itemId == android.R.id.home) {
        confirmCancellation()
      } else {
        return@setOnMenuItemClickListener false
      }
      true
    }
    toolbar.inflateMenu(R.menu.roadside_inspection_actions)
  }

  /**
   * Does nothing beyond the toast from hasUserHasEnteredData until the vehicle, comment and any
   * required photos are present; the row is inserted before any navigation.
   */
  @Suppress("DEPRECATION")
  fun complete() {
    if (!hasUserHasEnteredData()) {
      return
    }
    saveViaDataLayer()
    // When the company signs drivers out after this inspection, the user goes to the logon screen
    // instead of the review screen.
    if (CompanyRegistry.shouldSignoutAfterRoadsideInspectionCompleted()) {
      PreDriveApp.getInstance().signOut()
      Toast.makeText(this, getString(R.string.signed_out_successfully), Toast.LENGTH_SHORT).show()
      startActivity(Intent(this@RoadsideDefectActivity, ActivityLogon::class.java))
      finish()
      return
    }
    val intent = Intent(this@RoadsideDefectActivity, RoadsideDefectReviewActivity::class.java)
    startActivity(intent)
    finish()
  }

  @Deprecated("Migrate off")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only photo capture results are handled here; other request codes pass through to super.
    if (requestCode == REQUEST_PHOTO_CAPTURE) {
      handlePhotoResult(requestCode, resultCode, data)
    }
  }

  /**
   * Back never leaves directly; it always goes through the discard confirmation.
   */
  override fun onBackPressed() {
    confirmCancellation()
  }

  /**
   * Views are wired before the location observer is created; the binding must exist before either.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = PdRoadsideDefectBinding.inflate(layoutInflater)
    val rootView = binding.root
    setContentView(rootView)
    handleEdgeToEdge(rootView)

    setupActionBar()
    setupViews()
    initialiseFusedLocationWrapper()
  }

  /**
   * With a non-blank constraint, vehicles whose displayed_code contains it are returned, e.g. "AB"
   * becomes the argument "%AB%"; otherwise all vehicles are listed. displayed_code drops a leading
   * "t:", so "t:TR12" shows as "TR12".
   */
  override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
    val cons = args?.getCharSequence(AUTOCOMPLETE_FRAGMENT_KEY, "")?.trim { it <= ' ' }
    return if (!TextUtils.isEmpty(cons)) {
      CursorLoader(
        this@RoadsideDefectActivity,
        VehicleContract.CONTENT_URI_RAW_QUERY,
        arrayOf<String>(),
        "SELECT _id, veh_code, veh_rtid, entity_type AS is_trailer, CASE WHEN substr(veh_code, 1, 2)='t:' THEN substr(veh_code, 3) ELSE veh_code END as displayed_code FROM vehicle WHERE displayed_code LIKE ? ORDER BY displayed_code ASC",
        arrayOf("%" + args!!.getCharSequence(AUTOCOMPLETE_FRAGMENT_KEY) + "%"), null
      )
    } else {
      CursorLoader(
        this@RoadsideDefectActivity,
        VehicleContract.CONTENT_URI_RAW_QUERY,
        arrayOf<String>(),
        "SELECT _id, veh_code, veh_rtid, entity_type AS is_trailer, CASE WHEN substr(veh_code, 1, 2)='t:' THEN substr(veh_code, 3) ELSE veh_code END as displayed_code FROM vehicle ORDER BY displayed_code ASC",
        null, null
      )
    }
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onLoaderReset(loader: Loader<Cursor>) {
    vehicleAdapter!!.swapCursor(null)
  }

  override fun onPause() {
    super.onPause()
  }

  /**
   * Deletes the photo's media row, dismisses any open review dialog, removes the entry at
   * indexRemoved, then shows the new last photo or hides the thumbnail when none remain.
   */
  override fun onPhotoDeleted(id: Long, cols: Int, width: Int, indexRemoved: Int) {
    val ops = ArrayList<ContentProviderOperation>()
    ops.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(MediaContract.CONTENT_URI_ID, id)).build())
    (applicationContext as PreDriveApp).applyBatch("RoadsideDefectActivity.onPhotoDeleted:applyBatch:", ops)
    val prev = supportFragmentManager.findFragmentByTag("photo_review")
    prev?.let {
      val dialogFragment = it as PhotoReviewFragment
      dialogFragment.dismiss()
    }
    media.removeAt(indexRemoved)
    if (media.isEmpty()) {
      binding.roadsideDefectPhotoThumb.setImageURI(null)
      binding.roadsideDefectPhotoThumb.visibility = View.GONE
    } else {
      showThumbnailFor(media[media.size - 1] as PhotoMedia)
    }
  }

  /**
   * Runs after onCreate, so the views and listeners it touches already exist.
   */
  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)

    mVehRtid = savedInstanceState.getInt("mVehRtid", -1)
    mIsTrailer = savedInstanceState.getBoolean("mIsTrailer")

    // The vehicle text is restored only with a valid pick, and the field is locked again as after
    // a selection.
    if (mVehRtid != -1) {
      binding.roadsideDefectVehicleAutoComplete.setText(savedInstanceState.getString("vehicle"))
      cancelVehicleError()
      binding.roadsideDefectVehicleAutoComplete.isEnabled = false
    }
    // The media key is written only when photos exist, so the list is non-empty here and the last
    // one can be shown.
    if (savedInstanceState.containsKey("media")) {
      val mediaParcels: Array<Parcelable> = savedInstanceState.getParcelableArray("media")!!
      restoreMedia(mediaParcels)
      showThumbnailFor(media[media.size - 1] as PhotoMedia)
      val numberOfImages = media.size
    }
  }

  override fun onResume() {
    super.onResume()
  }

  /**
   * Vehicle text and media are saved only when present; onRestoreInstanceState tests for the same
   * conditions.
   */
  public override fun onSaveInstanceState(savedInstanceState: Bundle) {
    super.onSaveInstanceState(savedInstanceState)
    savedInstanceState.putInt("mVehRtid", mVehRtid)
    savedInstanceState.putBoolean("mIsTrailer", mIsTrailer)
    if (mVehRtid != -1) {
      savedInstanceState.putString("vehicle", binding.roadsideDefectVehicleAutoComplete.text.toString())
    }
    if (media.isNotEmpty()) {
      val mediaBundles = parcelMedia()
      savedInstanceState.putParcelableArray("media", mediaBundles)
    }
  }

  override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
    vehicleAdapter!!.swapCursor(data)
  }

  /**
   * Lets the review dialog offer deletion, which reports back through onPhotoDeleted.
   */
  override fun isPhotoDeletionEnabled(): Boolean {
    return true
  }

  private fun cancelVehicleError() {
    binding.roadsideDefectVehicleAutoComplete.error = null
  }

  /**
   * Asks before abandoning the report; it cannot be dismissed by back or outside taps, so the user
   * must choose.
   */
  class CancellationDialogFragment : DialogFragment() {
    companion object {
      const val TAG = "CancellationDialogFragment"

      fun newInstance(): CancellationDialogFragment {
        return CancellationDialogFragment()
      }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setCancelable(false)
    }

    /**
     * Discard deletes the captured media rows and then finishes every activity in this task's
     * affinity; the negative button only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      return AlertDialog.Builder(requireActivity())
        .setIcon(R.drawable.warning_icon)
        .setMessage(R.string.discard_this_inspection)
        .setPositiveButton(R.string.discard) { dialog: DialogInterface?, which: Int ->
          val activity = activity as RoadsideDefectActivity?
          activity!!.discardInspection()
          ActivityCompat.finishAffinity(requireActivity())
        }
        .setNegativeButton(R.string.no) { dialog: DialogInterface?, which: Int -> }
        .create()
    }
  }

  /**
   * Losing focus runs validation, so text left without a picked suggestion is cleared.
   */
  inner class FocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
      if (!hasFocus) {
        val autoCompleteTextView = v as AutoCompleteTextView
        autoCompleteTextView.performValidation()
      }
    }
  }

  /**
   * Validity depends only on whether a row was picked, not on the text; when invalid, the error is
   * shown in isValid and fixText then clears the selection and the text.
   */
  inner class VehicleValidator : AutoCompleteTextView.Validator {
    override fun fixText(invalidText: CharSequence): CharSequence {
      resetVehicleMembers()
      return ""
    }

    override fun isValid(text: CharSequence): Boolean {
      if (mVehRtid == -1) {
        showVehicleError()
        return false
      }
      return true
    }
  }

  companion object {
    private const val TAG = "RoadsideDefectActivity"

    /**
     * Bundle key read by onCreateLoader for the typed filter text.
     */
    private const val AUTOCOMPLETE_FRAGMENT_KEY = "constraint"

    private const val LOCATION_PERMISSION_REQUEST = 0

    /**
     * Used for the capture activity result and passed to the photo review dialog.
     */
    private const val REQUEST_PHOTO_CAPTURE = 2

    // Permission request code checked in onRequestPermissionsResult
    private const val PERMISSION_REQUEST = 1945
  }
}
