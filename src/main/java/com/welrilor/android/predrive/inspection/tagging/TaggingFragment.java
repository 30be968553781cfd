/*
 * Shows, in a non-cancelable alert dialog, the tags whose categories are linked to a checklist
 * template, for one checklist item. newInstance stores entity type, item index, description and
 * template id as arguments. onCreateDialog builds the TagListAdapter from them before
 * onActivityCreated starts the loader, and onLoadFinished or onLoaderReset swap the cursor into
 * that adapter. The toggling itself is left to the host activity through TagToggler.
 */
package com.welrilor.android.predrive.inspection.tagging;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.welrilor.android.provider.contract.TagContract;

public class TaggingFragment extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private final static String CHECKLIST_TEMPLATE_ID = "checklist_template_id";
    private final static String ENTITY_TYPE = "tag_entity_type";
    public final static String FRAGMENT_NAME = TaggingFragment.class.getSimpleName();
    private final static String ITEM_DESC = "checklist_item_desc";
    private final static String ITEM_INDEX = "item_index";
    private static final String TAG = "TaggingFragment";
    private TagListAdapter mAdapter;
    private Cursor mCursor;

    public static TaggingFragment newInstance(String inEntityType, int itemIndex, String itemDesc, int checklistTemplateId) {
        TaggingFragment fragment = new TaggingFragment();
        Bundle args = new Bundle();
        args.putString(ENTITY_TYPE, inEntityType);
        args.putInt(ITEM_INDEX, itemIndex);
        args.putString(ITEM_DESC, itemDesc);
        args.putInt(CHECKLIST_TEMPLATE_ID, checklistTemplateId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses an existing loader with id 0 after recreation, so the query is not
        // rerun; its cursor arrives in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, getArguments(), this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The adapter starts with no cursor and fills when the loader delivers. Its context is the
        // activity, which the rows later cast to TagToggler.
        mAdapter = new TagListAdapter(getActivity(), null, 0, getArguments().getInt(ITEM_INDEX), getArguments().getString(ENTITY_TYPE));
        // Entity type "driven" titles the dialog as a Vehicle check and any other type as Trailer;
        // for example, description Lights gives "Tags for Vehicle check: Lights".
        String title = "Tags for" + (getArguments().getString(ENTITY_TYPE).equals("driven") ? " Vehicle " : " Trailer ") + "check: " + getArguments().getString(ITEM_DESC);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton("Back", null)
                .setAdapter(mAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping a row only moves the shared cursor; tags change only through
                        // each row's own button.
                        if (mCursor != null) mCursor.moveToPosition(which);
                    }
                }).create();

    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Raw SQL sent through the provider's raw-query URI. Tags are matched to link rows by
        // category id and filtered by the two bound arguments in order: template type "defect",
        // then the checklist template id. Results are sorted by tag_id.
        String WHERE_TAGS_FOR_ITEMS = "\n" +
                "SELECT\n" +
                "    t._id                 AS _id, \n" +
                "    t.tag_id   AS tag_id, \n" +
                "    t.tag_category_id AS tag_category_id, \n" +
                "    t.name        AS name, \n" +
                "    t.colour      AS colour\n" +
                "FROM pd_tag t\n" +
                "INNER JOIN pd_tag_lnk l ON t.tag_category_id = l.tag_category_id\n" +
                "WHERE l.template_type = ? AND l.template_id = ?\n" +
                "ORDER BY tag_id ASC\n";

        return new CursorLoader(
                requireActivity(),
                TagContract.CONTENT_URI_RAW_QUERY,
                new String[]{},
                WHERE_TAGS_FOR_ITEMS,
                new String[]{
                        "defect",
                        String.valueOf(getArguments().getInt(CHECKLIST_TEMPLATE_ID))
                },
                null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        mAdapter.swapCursor(data);
        mCursor = data;
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // References are dropped so that neither the adapter nor the click handler touches a
        // cursor the loader is releasing.
        mAdapter.swapCursor(null);
        mCursor = null;
    }

    public interface TagToggler {
        /**
         * hasTag gives each row its initial state. onTagToggled applies a toggle and returns
         * whether the item holds the tag afterwards, and the row redraws from that value.
         */
        boolean hasTag(int tagCategoryId, int checklistItem, @NonNull String entityType);

        boolean onTagToggled(@NonNull Tag tag, int checklistItem, @NonNull String entityType);
    }
}
