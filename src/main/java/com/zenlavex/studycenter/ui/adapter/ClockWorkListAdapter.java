/*
 * Lists the questions of a check-in assignment, each with a title, an optional HTML description,
 * an optional download row and, when not read-only, an answer box. The answer text lives in
 * inputRecordMap, keyed by layout position, so it survives view recycling. Callers read the
 * answers back through getInputRecordMap. Each bind swaps the box's TextWatcher out through the
 * view tag and restores the text and the focus for that position.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.ClockWorkTaskDetailBean;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.adaptscroll.ScrollEditText;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.studycenter.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClockWorkListAdapter extends BaseAdapter<ClockWorkTaskDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> {
    /**
     * When true, answer boxes are hidden and no watcher is attached.
     */
    private boolean readOnly;

    /**
     * Answer text keyed by adapter position; empty answers are stored as "".
     */
    private Map<Integer, String> inputRecordMap;

    /**
     * Position of the answer box last tapped; -1 means none has been tapped.
     */
    private int focusedPosition = -1;

    public ClockWorkListAdapter(RecyclerView recyclerView, List<ClockWorkTaskDetailBean.TaskInfoBean.DetailBean.WorkInfoBean> questionsBeans,
                                boolean isReadOnly) {
        super(recyclerView, R.layout.item_clock_work, questionsBeans);
        this.readOnly = isReadOnly;
        inputRecordMap = new HashMap<>();
        // Seeds an empty answer for each starting question; a null list leaves the map empty.
        if (questionsBeans != null) {
            for (int i = 0; i < questionsBeans.size(); i++) {
                inputRecordMap.put(i, "");
            }
        }
    }

    /**
     * Returns the adapter's own map, not a copy, so it reflects edits made up to the moment it is
     * read.
     */
    public Map<Integer, String> getInputRecordMap() {
        return inputRecordMap;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder holder, ClockWorkTaskDetailBean.TaskInfoBean.DetailBean.WorkInfoBean item) {
        ScrollEditText etAnswerInput = holder.getView(R.id.et_answer_input);

        // Numbers titles from 1; position 0 with title "A" shows "1、A".
        holder.setText(R.id.tv_work_title, holder.getLayoutPosition() + 1 + "、" + item.getTitle());

        OriginalWebView webView = holder.getView(R.id.web_work_pro);
        if (TextUtils.isEmpty(item.getDesc())) {
            webView.setVisibility(View.GONE);
        } else {
            webView.initConfigs().loadDataOrUrl(item.getDesc());
            webView.setVisibility(View.VISIBLE);
        }

        // The download row shows only when both the file name and the URL are present.
        if (TextUtils.isEmpty(item.getFileName()) || TextUtils.isEmpty(item.getUrl())) {
            holder.setGone(R.id.lly_work_download, false);
        } else {

            holder.setGone(R.id.lly_work_download, true)
                    .setText(R.id.tv_download_file_name, item.getFileName());
        }

        // Registers the row as a child click target, so the click is handled by the item-child
        // click listener set on this adapter.
        holder.addOnClickListener(R.id.lly_work_download);

        if (readOnly) {
            etAnswerInput.setVisibility(View.GONE);
        } else {

            // Removes the watcher left by the previous bind of this recycled view. This must
            // happen before setText, or restoring the text would fire the old watcher, and
            // watchers would pile up with every bind.
            if (etAnswerInput.getTag() instanceof TextWatcher) {
                etAnswerInput.removeTextChangedListener((TextWatcher) etAnswerInput.getTag());
            }

            // A position missing from the map gives null, which TextUtils.isEmpty treats as empty,
            // so the box is cleared.
            if (!TextUtils.isEmpty(inputRecordMap.get(holder.getLayoutPosition()))) {
                etAnswerInput.setText(inputRecordMap.get(holder.getLayoutPosition()));
            } else {
                etAnswerInput.setText("");
            }

            // Records which row the user tapped on finger-up. Returning false lets the EditText
            // still handle the touch itself.
            etAnswerInput.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusedPosition = holder.getLayoutPosition();
                }
                return false;
            });

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int from, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)) {
                        // Stores under the holder's current layout position at the time of the
                        // edit, not the position when it was bound.
                        inputRecordMap.put(holder.getLayoutPosition(), s.toString());
                    } else {
                        inputRecordMap.put(holder.getLayoutPosition(), "");
                    }
                }
            };

            etAnswerInput.addTextChangedListener(textWatcher);

            // Keeps the watcher in the view tag so the next bind can find and remove it.
            etAnswerInput.setTag(textWatcher);

            // Clears focus first so a recycled view does not carry focus over to another question;
            // only the row last tapped then gets focus back.
            etAnswerInput.clearFocus();

            if (focusedPosition != -1) {
                if (focusedPosition == holder.getLayoutPosition()) {
                    etAnswerInput.requestFocus();
                }
            }

            // Puts the cursor after the restored text.
            etAnswerInput.setSelection(etAnswerInput.getText().length());
        }

    }
}
