package com.zalronix.anquan.course;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;

import java.util.List;

/** Test helper of the course screens. */
final class Courses {

    private Courses() {
    }

    /** The subjects the user chose, as the question-bank tab keeps them. */
    static void chooseSubjects(String json) {
        List<ClassifyFilterInfo> list = new Gson().fromJson(json, new TypeToken<List<ClassifyFilterInfo>>() {
        }.getType());
        AppSettings.setClassifyFilterInfoList(list);
    }

    /** The first fragment of the type in the manager or its children. */
    static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The laid-out row view at the position, or null while the list is not laid out. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
