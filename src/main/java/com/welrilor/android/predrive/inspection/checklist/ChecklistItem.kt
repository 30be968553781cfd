/*
 * Models one line of a pre-drive inspection checklist, or a header row, and works out what
 * evidence it still lacks. Each item keeps pass/fail state, comments, photos and tags separately
 * for the vehicle side and the trailer side, and two visibility flags choose which sides apply.
 * Photos for both sides share one list and are split by their metadata string, while tags live in
 * two maps keyed by tag id. Four data capture rules, fixed at construction, feed needsPhoto and
 * needsComment, and the two DataCollectionState builders record their answers. toBundle and the
 * binary TTable methods export the state.
 */
package com.welrilor.android.predrive.inspection.checklist

import android.os.Bundle
import android.text.TextUtils
import com.welrilor.android.lib.comms.TTable
import com.welrilor.android.lib.comms.TTableRowException
import com.welrilor.android.lib.mediacapture.client.Media
import com.welrilor.android.lib.mediacapture.client.PhotoMedia
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.inspection.tagging.Tag
import java.util.Objects

class ChecklistItem {

    /**
     * Holds media for both sides in one list. photoCount splits them by an exact metaData match
     * against the two companion strings, so media with any other metadata counts toward neither
     * side's photo requirement.
     */
    private val photos = ArrayList<Media>()

    val templateId: Int
    val lineId: Int
    val descript: String
    /**
     * These visibility flags decide which sides apply. getItemType, getComplete and the need
     * checks all branch on them.
     */
    private val _showVehicle: Boolean
    private val _showTrailer: Boolean
    private val mPG9: Boolean
    val poolId: Int
    val highlight: Boolean
    private val header: Boolean
    /**
     * Holds INCOMPLETE (0), PASS (1) or FAIL (2). It starts at INCOMPLETE, and the setters only
     * move it to PASS or FAIL; as a public var it can also be assigned directly.
     */
    var vehiclePass: Int = 0
    var trailerPass: Int = 0
    var comment: String? = null
    var trailerComment: String? = null

    /**
     * These four rules drive every photo and comment requirement. The comment rules are private,
     * so they change only by building a new item.
     */
    internal var vehiclePhotoRule: DataCaptureRule
    private var vehicleCommentRule: DataCaptureRule
    internal var trailerPhotoRule: DataCaptureRule
    private var trailerCommentRule: DataCaptureRule
    /**
     * Tags are keyed by their remote tag id, so adding a tag whose id is already present replaces
     * the earlier one. Vehicle tags go with entity type "driven" and trailer tags with "trailer".
     */
    private val vehicleTags = HashMap<Int, Tag>()
    private val trailerTags = HashMap<Int, Tag>()

    enum class ItemType {
        VEHICLE_ONLY,
        TRAILER_ONLY,
        VEHICLE_AND_TRAILER
    }

    /**
     * Builds a real checklist line. A fresh DataCaptureRuleFactory turns the four rule strings
     * into DataCaptureRule values, and pass state starts INCOMPLETE with no comments, photos or
     * tags.
     */
    constructor(templateId: Int,
                lineId: Int,
                poolId: Int,
                highlight: Boolean,
                desc: String,
                showVehicle: Boolean,
                showTrailer: Boolean,
                mPG9: Boolean,
                vehiclePhotoRule: String,
                vehicleCommentRule: String,
                trailerPhotoRule: String,
                trailerCommentRule: String) {

        this.templateId = templateId
        this.lineId = lineId
        descript = desc
        _showVehicle = showVehicle
        _showTrailer = showTrailer
        this.mPG9 = mPG9
        this.poolId = poolId
        this.highlight = highlight
        header = false

        val factory = DataCaptureRuleFactory()
        this.vehiclePhotoRule = factory.getRule(vehiclePhotoRule)
        this.vehicleCommentRule = factory.getRule(vehicleCommentRule)
        this.trailerPhotoRule = factory.getRule(trailerPhotoRule)
        this.trailerCommentRule = factory.getRule(trailerCommentRule)
    }

    /**
     * Builds a header row. Only the description is kept, highlight is forced on, both sides are
     * hidden and every rule is NO_RULE, so getType returns HEADER_TYPE and getItemType falls
     * through to TRAILER_ONLY.
     */
    constructor(desc: String) {
        header = true
        descript = desc
        highlight = true
        templateId = 0
        lineId = 0
        _showVehicle = false
        _showTrailer = false
        mPG9 = false
        poolId = 0

        this.vehiclePhotoRule = DataCaptureRule.NO_RULE
        this.vehicleCommentRule = DataCaptureRule.NO_RULE
        this.trailerPhotoRule = DataCaptureRule.NO_RULE
        this.trailerCommentRule = DataCaptureRule.NO_RULE
    }

    /**
     * Takes rules that are already built and is called only by copyWithPhotoRules. Like the other
     * constructors, it leaves pass state, comments, photos and tags at their defaults.
     */
    private constructor(templateId: Int,
                        lineId: Int,
                        poolId: Int,
                        highlight: Boolean,
                        descript: String,
                        showVehicle: Boolean,
                        showTrailer: Boolean,
                        mPG9: Boolean,
                        vehiclePhotoRule: DataCaptureRule,
                        vehicleCommentRule: DataCaptureRule,
                        trailerPhotoRule: DataCaptureRule,
                        trailerCommentRule: DataCaptureRule) {
        this.templateId = templateId
        this.lineId = lineId
        this.descript = descript
        _showVehicle = showVehicle
        _showTrailer = showTrailer
        this.mPG9 = mPG9
        this.poolId = poolId
        this.highlight = highlight
        header = false
        this.vehiclePhotoRule = vehiclePhotoRule
        this.vehicleCommentRule = vehicleCommentRule
        this.trailerPhotoRule = trailerPhotoRule
        this.trailerCommentRule = trailerCommentRule
    }

    /**
     * Copies the row into updates only when its entity_type column equals searchType. A later row
     * with the same tag_id overwrites the earlier entry.
     */
    private fun addTagFromRow(row: TTable.TRow, searchType: String, updates : HashMap<Int, Tag>) {
        if (searchType == row.getAt("entity_type").string) {
            updates[row.getAt("tag_id").int] =
                Tag(
                    row.getAt("tag_id").int,
                    row.getAt("tag_category_id").int,
                    row.getAt("name").string,
                    row.getAt("colour").string
                )
        }
    }

    private fun doesTrailerCheckNeedComment(): Boolean {
        return needsComment(TextUtils.isEmpty(trailerComment), _showTrailer, trailerPass, trailerCommentRule)
    }

    private fun doesVehicleCheckNeedComment(): Boolean {
        return needsComment(TextUtils.isEmpty(comment), _showVehicle, vehiclePass, vehicleCommentRule)
    }

    /**
     * Turns the count into a missing flag; only a count of zero is treated as missing.
     */
    private fun doesVehicleCheckNeedPhoto(requirePhotoOnFail: Boolean, photoCount: Int): Boolean {
        return needsPhoto(requirePhotoOnFail, photoCount == 0, _showVehicle, vehiclePass, vehiclePhotoRule)
    }

    fun doesTrailerCheckNeedPhoto(requirePhotoOnFail: Boolean, photoCount: Int): Boolean {
        return needsPhoto(requirePhotoOnFail, photoCount == 0, _showTrailer, trailerPass, trailerPhotoRule)
    }

    private fun logPhotoRules() {
        Objects.toString(vehiclePhotoRule)
        Objects.toString(trailerPhotoRule)
    }

    /**
     * Decides whether a comment is still owed for one side. ITEM_TYPE is 0, the same value as
     * INCOMPLETE, so a side that is shown but unanswered is judged by the success rule. Any side
     * with PASS or FAIL reaches the else branch; a hidden side that is still INCOMPLETE returns
     * false. Example: a shown side with FAIL, an on-failure rule and an empty comment reaches the
     * FAIL branch and returns true.
     */
    private fun needsComment(isCommentMissing: Boolean, shouldShowEntity: Boolean, entityPass: Int, rulesData: DataCaptureRule): Boolean {
        if (shouldShowEntity && entityPass == ITEM_TYPE) {
            return rulesData.isOnAlwaysOrOnSuccess() && isCommentMissing
        } else {
            if (entityPass == PASS) {
                return rulesData.isOnAlwaysOrOnSuccess() && isCommentMissing
            } else if (entityPass == FAIL) {
                return rulesData.isOnAlwaysOrOnFailure() && isCommentMissing
            }
        }

        return false
    }

    /**
     * Branches the same way as needsComment, with one extra case on FAIL: a missing photo is also
     * owed when requirePhotoOnFail is set, even if the rule asks for nothing on failure. Example:
     * a success-only rule, status FAIL, requirePhotoOnFail true and no photos returns true.
     */
    private fun needsPhoto(requirePhotoOnFail: Boolean, isPhotoMissing: Boolean, shouldShowEntity: Boolean, entityPass: Int, rulesData: DataCaptureRule) : Boolean {
        if (shouldShowEntity && entityPass == ITEM_TYPE) {
            return rulesData.isOnAlwaysOrOnSuccess() && isPhotoMissing
        } else {
            if (entityPass == PASS) {
                return rulesData.isOnAlwaysOrOnSuccess() && isPhotoMissing
            } else if (entityPass == FAIL) {
                if (rulesData.isOnAlwaysOrOnFailure() && isPhotoMissing) {
                    return true
                } else if (requirePhotoOnFail && isPhotoMissing) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Counts over every media entry with a linear scan. The metaData comparison is an exact
     * equality match.
     */
    private fun photoCount(entityType: String): Int {
        var result = 0
        for (photo in photos) {
            if (photo.metaData == entityType) {
                ++result
            }
        }
        return result
    }

    private fun trailerPhotoCount(): Int {
        return photoCount(ChecklistItem.TRAILER_ENTITY_TYPE_METADATA)
    }

    private fun vehiclePhotoCount(): Int {
        return photoCount(ChecklistItem.VEHICLE_ENTITY_TYPE_METADATA)
    }

    /**
     * Appends without checking metaData, so the caller must set it to one of the companion strings
     * for the photo to count toward a side.
     */
    fun addMedia(photo: Media) {
        photos.add(photo)
    }

    /**
     * Wraps the Bundle in PhotoMedia before adding it.
     */
    fun addMedia(bundle: Bundle) {
        addMedia(PhotoMedia(bundle))
    }

    /**
     * Offers each row to both maps. Rows whose entity_type is neither "driven" nor "trailer" are
     * dropped.
     */
    fun addTagsFromTTable(tagTTable: TTable) {
        for (row in tagTTable.getRows()) {
            addTagFromRow(row, "driven", vehicleTags)
            addTagFromRow(row, "trailer", trailerTags)
        }
    }

    /**
     * Keys the tag by the Bundle's "tag_id" int. Android's getInt gives 0 when that key is absent,
     * so every such tag would share key 0.
     */
    fun addTrailerTag(bundle: Bundle) {
        trailerTags[bundle.getInt("tag_id")] = Tag(bundle)
    }

    fun addVehicleTag(bundle: Bundle) {
        vehicleTags[bundle.getInt("tag_id")] = Tag(bundle)
    }

    /**
     * Makes a copy of this item with the given photo rules.
     */
    internal fun copyWithPhotoRules(newVehiclePhotoRule: DataCaptureRule, newTrailerPhotoRule: DataCaptureRule) : ChecklistItem {
        // Only the identity fields and the comment rules carry over. The copy starts with
        // INCOMPLETE status and no comments, photos or tags.
        return ChecklistItem(templateId,
            lineId,
            poolId,
            highlight,
            descript,
            _showVehicle,
            _showTrailer,
            mPG9,
            newVehiclePhotoRule,
            vehicleCommentRule,
            newTrailerPhotoRule,
            trailerCommentRule)
    }

    /**
     * Checks only the side named by triggeredBy, with isItemPass choosing between the success and
     * failure rules. triggeredBy must be "vehicle-pass", "trailer-pass", "vehicle-fail" or
     * "trailer-fail" and must agree with isItemPass. Any other pairing, such as isItemPass true
     * with "vehicle-fail", returns an empty state.
     */
    fun dataCollectionStateForSpecificCheck(requirePhotoOnFail: Boolean, isItemPass: Boolean, triggeredBy: String) : DataCollectionState {
        val result = DataCollectionState()

        val vehiclePhotoCount = vehiclePhotoCount()
        val trailerPhotoCount = trailerPhotoCount()

        if (isItemPass) {
            if (triggeredBy == "vehicle-pass") {
                if (vehiclePhotoRule.isOnAlwaysOrOnSuccess() && vehiclePhotoCount == 0) {
                    result.recordMissingVehiclePhoto()
                }
                if (vehicleCommentRule.isOnAlwaysOrOnSuccess() && TextUtils.isEmpty(comment)) {
                    result.recordMissingVehicleComment()
                }
            } else if (triggeredBy == "trailer-pass") {
                if (trailerPhotoRule.isOnAlwaysOrOnSuccess() && trailerPhotoCount == 0) {
                    result.recordMissingTrailerPhoto()
                }
                if (trailerCommentRule.isOnAlwaysOrOnSuccess() && TextUtils.isEmpty(trailerComment)) {
                    result.recordMissingTrailerComment()
                }
            }
        } else {
            if (triggeredBy == "vehicle-fail") {
                if (vehiclePhotoRule.isOnAlwaysOrOnFailure() && vehiclePhotoCount == 0) {
                    // Because of the else-if, the failure rule and requirePhotoOnFail record the
                    // same missing photo at most once.
                    result.recordMissingVehiclePhoto()
                } else if (requirePhotoOnFail && vehiclePhotoCount == 0) {
                    result.recordMissingVehiclePhoto()
                }
                if (vehicleCommentRule.isOnAlwaysOrOnFailure() && TextUtils.isEmpty(comment)) {
                    result.recordMissingVehicleComment()
                }
            } else if (triggeredBy == "trailer-fail") {
                if (trailerPhotoRule.isOnAlwaysOrOnFailure() && trailerPhotoCount == 0) {
                    result.recordMissingTrailerPhoto()
                } else if (requirePhotoOnFail && trailerPhotoCount == 0) {
                    result.recordMissingTrailerPhoto()
                }

                if (trailerCommentRule.isOnAlwaysOrOnFailure() && TextUtils.isEmpty(trailerComment)) {
                    result.recordMissingTrailerComment()
                }
            }
        }


        result.toString()

        return result
    }

    /**
     * A vehicle-only or trailer-only item returns that side's status unchanged. When both sides
     * show, INCOMPLETE wins over FAIL and FAIL wins over PASS. Example: vehicle PASS (1) with
     * trailer FAIL (2) gives FAIL, and vehicle INCOMPLETE with trailer FAIL gives INCOMPLETE. With
     * both sides hidden, as for headers, the first branch returns vehiclePass.
     */
    fun getComplete(): Int {
        if (!_showTrailer) {
            return vehiclePass
        } else if (!_showVehicle) {
            return trailerPass
        } else {
            return if (vehiclePass == INCOMPLETE || trailerPass == INCOMPLETE) {
                INCOMPLETE
            } else if (vehiclePass == FAIL || trailerPass == FAIL) {
                FAIL
            } else {
                PASS
            }
        }
    }

    fun getHeader(): String {
        return ""
    }

    /**
     * Validates the whole item for the sides its type covers: unanswered status, owed photos and
     * owed comments. requirePhotoOnFail is passed through to needsPhoto. Unlike
     * dataCollectionStateForSpecificCheck, the result does not depend on which check was
     * triggered.
     */
    fun getItemDataCollectionState(requirePhotoOnFail: Boolean) : DataCollectionState {
        val result = DataCollectionState()

        val vehiclePhotoCount = vehiclePhotoCount()
        val trailerPhotoCount = trailerPhotoCount()

        when(getItemType()) {
            ItemType.VEHICLE_ONLY-> {
                if ( this.vehiclePass == Companion.INCOMPLETE) {
                    result.recordMissingVehiclePassFailStatus()
                }
                if  (doesVehicleCheckNeedPhoto(requirePhotoOnFail, vehiclePhotoCount)) {
                    result.recordMissingVehiclePhoto()
                }

                if (doesVehicleCheckNeedComment()) {
                    result.recordMissingVehicleComment()
                }
            }
            ItemType.TRAILER_ONLY-> {
                if (this.trailerPass == Companion.INCOMPLETE) {
                    result.recordMissingTrailerPassFailStatus()
                }
                if (doesTrailerCheckNeedPhoto(requirePhotoOnFail, trailerPhotoCount)) {
                    result.recordMissingTrailerPhoto()
                }
                if (doesTrailerCheckNeedComment()) {
                    result.recordMissingTrailerComment()
                }
            }
            // Checks both sides independently, so one call can record missing data for each side
            // at once.
            ItemType.VEHICLE_AND_TRAILER-> {
                val vehiclePhotoNeeded = doesVehicleCheckNeedPhoto(requirePhotoOnFail, vehiclePhotoCount)
                val trailerPhotoNeeded = doesTrailerCheckNeedPhoto(requirePhotoOnFail, trailerPhotoCount)

                if (vehiclePhotoNeeded) {
                    result.recordMissingVehiclePhoto()
                }
                if (trailerPhotoNeeded) {
                    result.recordMissingTrailerPhoto()
                }

                if (doesVehicleCheckNeedComment()) {
                    result.recordMissingVehicleComment()
                }
                if (doesTrailerCheckNeedComment()) {
                    result.recordMissingTrailerComment()
                }

                if (vehiclePass == Companion.INCOMPLETE) {
                    result.recordMissingVehiclePassFailStatus()
                }

                if (trailerPass == Companion.INCOMPLETE) {
                    result.recordMissingTrailerPassFailStatus()
                }
            }
        }

        result.toString()

        return result
    }

    /**
     * Tests _showVehicle first, so an item with both sides hidden reports TRAILER_ONLY, while
     * getComplete for the same item reads vehiclePass.
     */
    fun getItemType(): ItemType {
        return if (!_showVehicle) {
            ItemType.TRAILER_ONLY
        } else if (!_showTrailer) {
            ItemType.VEHICLE_ONLY
        } else {
            ItemType.VEHICLE_AND_TRAILER
        }
    }

    /**
     * Positions index the shared list in insertion order and cover both sides. An out-of-range
     * position throws IndexOutOfBoundsException.
     */
    fun getMedia(position: Int) : Media {
        return photos[position]
    }

    /**
     * Passes every photo of both sides, in list order, to Media.MediaToTTable.
     */
    fun getMediaAsBinaryTTable() : ByteArray {
        return Media.MediaToTTable(photos)
    }

    fun getMediaCount() : Int {
        return photos.size
    }

    fun getPG9(): Boolean {
        return mPG9
    }

    /**
     * Joins the names of both sides' tags with ", ", or returns an empty string when there are
     * none. Merging the maps by id drops duplicates: a tag with id 3 on both sides appears once,
     * as the trailer copy. HashMap order is not fixed, so the name order can vary.
     */
    fun getTagSummary(): String {
        if (vehicleTags.isEmpty() && trailerTags.isEmpty())
            return ""

        val sb = StringBuilder()

        val tags = HashMap<Int, Tag>()
        tags.putAll(vehicleTags)
        tags.putAll(trailerTags)

        val iterator = tags.values.iterator()
        while (iterator.hasNext()) {
            sb.append(iterator.next().name)
            if (iterator.hasNext())
            {
                sb.append(", ")
            }
        }

        return sb.toString()
    }

    /**
     * Writes one five-cell row per tag, vehicle tags first. The fifth cell holds "driven" or
     * "trailer", the same strings addTagsFromTTable matches against entity_type. A row the table
     * rejects is persisted through PreDriveApp and skipped rather than thrown. With no tags, the
     * result is a zero-length array, not an empty table.
     */
    fun getTagsAsBinaryTTable() : ByteArray {
        if (vehicleTags.isEmpty() && trailerTags.isEmpty()) {
            return ByteArray(0)
        }

        val result = TTable(Tag.TTABLE_COLUMNS)

        var newRow: TTable.TRow
        var tag: Tag

        for (t in vehicleTags.entries) {
            tag = t.value
            newRow = TTable.TRow(Tag.TTABLE_COLUMNS)
            newRow.cell[0] = TTable.TCell(tag.remoteId)
            newRow.cell[1] = TTable.TCell(tag.categoryId)
            newRow.cell[2] = TTable.TCell(tag.name)
            newRow.cell[3] = TTable.TCell(tag.colour)
            newRow.cell[4] = TTable.TCell("driven")
            try {
                result.add(newRow)
            } catch (e: TTableRowException) {
                e.toString()
                PreDriveApp.persistException(e)
            }
        }

        for (t in trailerTags.entries) {
            tag = t.value
            newRow = TTable.TRow(Tag.TTABLE_COLUMNS)
            newRow.cell[0] = TTable.TCell(tag.remoteId)
            newRow.cell[1] = TTable.TCell(tag.categoryId)
            newRow.cell[2] = TTable.TCell(tag.name)
            newRow.cell[3] = TTable.TCell(tag.colour)
            newRow.cell[4] = TTable.TCell("trailer")
            try {
                result.add(newRow)
            } catch (e: TTableRowException) {
                e.toString()
                PreDriveApp.persistException(e)
            }
        }

        result.toString()

        return result.binary
    }

    /**
     * Header rows built by the single-argument constructor give HEADER_TYPE (1); every other item
     * gives ITEM_TYPE (0).
     */
    fun getType(): Int {
        return if (header) HEADER_TYPE else ITEM_TYPE
    }

    fun hasMedia() : Boolean {
        return !photos.isEmpty()
    }

    /**
     * entityType picks the map: "driven" for vehicle tags, "trailer" for trailer tags. An empty
     * value throws IllegalArgumentException, and any other value returns false.
     */
    fun hasTag(remoteId: Int, entityType: String): Boolean {
        if (TextUtils.isEmpty(entityType)) {
            throw(IllegalArgumentException("hasTag: called with empty entityType!"))
        }
        if ("driven" == entityType) {
            return vehicleTags.containsKey(remoteId)
        } else if ("trailer" == entityType) {
            return trailerTags.containsKey(remoteId)
        }
        return false
    }

    fun hasTags(): Boolean {
        return (vehicleTags.size + trailerTags.size) > 0
    }

    val isHeader: Boolean get() {
        return header
    }

    fun listMedia() {
        for(photo in photos) {
            photo.toString()
        }
    }

    /**
     * Returns null, not an empty array, when there are no photos. Otherwise it returns one Bundle
     * per photo in list order, so no slot stays null.
     */
    fun mediaToBundles() : Array<Bundle?>? {
        if (photos.isEmpty())
            return null

        val result = arrayOfNulls<Bundle>(photos.size)
        for (i in 0 until result.size) {
            result[i] = photos[i].toBundle()
        }
        return result
    }

    /**
     * Removing a photo shifts every later photo down one position, so any stored position past
     * this one now points to a different photo.
     */
    fun removeMedia(position: Int)
    {
        photos.removeAt(position)
    }

    /**
     * Only PASS or FAIL can be set here. Going back to INCOMPLETE needs a direct assignment to
     * trailerPass.
     */
    fun setTrailerPass(pass: Boolean) {
        trailerPass = if (pass) PASS else FAIL
    }

    fun setVehiclePass(pass: Boolean) {
        vehiclePass = if (pass) PASS else FAIL
    }

    fun showTrailer(): Boolean {
        return _showTrailer
    }

    fun showVehicle(): Boolean {
        return _showVehicle
    }

    /**
     * Pass values are stored as bytes, which hold 0 to 2, and null comments are stored as null.
     * Photos and tags are written only when non-empty, so a reader must treat a missing "photos",
     * "vehicleTags" or "trailerTags" key as empty. The data capture rules are not written.
     */
    fun toBundle(): Bundle {
        val result = Bundle(16)
        result.putInt("template_id", templateId)
        result.putInt("line_id", lineId)
        result.putString("descript", descript)
        result.putBoolean("show_vehicle", _showVehicle)
        result.putBoolean("show_trailer", _showTrailer)
        result.putBoolean("pg9", mPG9)
        result.putInt("pool_id", poolId)
        result.putBoolean("highlight", highlight)
        result.putBoolean("header", header)
        result.putByte("vehicle_pass", vehiclePass.toByte())
        result.putByte("trailer_pass", trailerPass.toByte())
        result.putString("comment", comment)
        result.putString("trailer_comment", trailerComment)

        if (!photos.isEmpty())
            result.putParcelableArray("photos", mediaToBundles())

        if (!vehicleTags.isEmpty()) {
            result.putParcelableArray("vehicleTags", vehicleTagsToBundles())
        }
        if (!trailerTags.isEmpty()) {
            result.putParcelableArray("trailerTags", trailerTagsToBundles())
        }
        return result
    }

    /**
     * Returns the description, with " (Header)" appended for header rows, for example "Lights
     * (Header)".
     */
    override fun toString(): String {
        val result = String.format("%s%s", descript, if (header) " (Header)" else "")

        listMedia()
        logPhotoRules()

        return result
    }

    /**
     * Adds the tag to the chosen side if its remote id is absent, otherwise removes that id, and
     * returns true only when it added. Example: toggling id 7 on "driven" twice returns true, then
     * false. An empty entityType throws; any other unknown value changes nothing and returns
     * false.
     */
    fun toggleTag(tag: Tag, entityType: String): Boolean {
        if (TextUtils.isEmpty(entityType)) {
            throw(IllegalArgumentException("toggleTag: called with empty entityType!"))
        }

        Objects.toString(tag)

        if ("driven" == entityType && hasTag(tag.remoteId, entityType)) {
            vehicleTags.remove(tag.remoteId)
            return false;
        } else if ("driven" == entityType && !hasTag(tag.remoteId, entityType)) {
            vehicleTags[tag.remoteId] = tag
            return true;
        } else if ("trailer" == entityType && hasTag(tag.remoteId, entityType)) {
            trailerTags.remove(tag.remoteId)
            return false;
        } else if ("trailer" == entityType && !hasTag(tag.remoteId, entityType)) {
            trailerTags[tag.remoteId] = tag
            return true;
        }
        return false;
    }

    fun trailerTagsToBundles(): Array<Bundle>? {
        if (trailerTags.isEmpty()) {
            return null
        }

        // Fills a nullable array from the map's values, then requireNoNulls turns it into
        // Array<Bundle>. Every slot is set because the array is sized to the map.
        val result = arrayOfNulls<Bundle>(trailerTags.size)
        var i = 0
        for (tag in trailerTags.values) {
            result[i++] = tag.toBundle()
        }
        return result.requireNoNulls()
    }

    fun vehicleTagsToBundles(): Array<Bundle>? {
        if (vehicleTags.isEmpty()) {
            return null
        }

        val result = arrayOfNulls<Bundle>(vehicleTags.size)
        var i = 0
        for (tag in vehicleTags.values) {
            result[i++] = tag.toBundle()
        }
        return result.requireNoNulls()
    }

    /**
     * Constants share values: INCOMPLETE and ITEM_TYPE are 0, PASS and HEADER_TYPE are 1, and FAIL
     * is 2. needsComment and needsPhoto compare a pass status against ITEM_TYPE, which therefore
     * matches INCOMPLETE.
     */
    companion object {
        const val ITEM_TYPE = 0
        const val HEADER_TYPE = ITEM_TYPE + 1
        const val INCOMPLETE = 0
        const val PASS = ITEM_TYPE + 1
        const val FAIL = PASS + 1
        private val TAG: String? = ChecklistItem::class.java.simpleName
        /**
         * photoCount matches these metaData strings exactly to assign a photo to the vehicle side
         * or the trailer side.
         */
        const val VEHICLE_ENTITY_TYPE_METADATA = "entity_type=driven"
        const val TRAILER_ENTITY_TYPE_METADATA = "entity_type=trailer"
    }
}
