/*
 * Lists the app's languages, ticks the one whose id SPCoffee holds, and on a tap of another row
 * stores that id and relaunches CoffeeMainActivity in a fresh task. The saved id is read once in
 * onCreate into mLanguageId. Each row's adapter position is its language id, so the adapter
 * compares positions with that field both to place the tick and to decide whether a tap changes
 * anything. Tapping the ticked row does nothing.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.databinding.ItemCoffeeLanguageBinding;
import com.solretro.ailink.modulecoffeescale.util.LanguageUtils;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;

/**
 * 语言设置: ticks the saved language; picking another one saves it and restarts the main screen.
 */
public class CoffeeLanguageActivity extends BaseActivity {

    private ConstraintLayout cons_top;
    private ImageView iv_back;
    private RecyclerView rv_language;

    /**
     * Read once in onCreate and never updated here, since a real change always ends this screen.
     */
    private int mLanguageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coffee_language);

        cons_top = findViewById(R.id.cons_top);
        iv_back = findViewById(R.id.iv_back);
        rv_language = findViewById(R.id.rv_language);

        ScreenUtil.setViewTopMargin(cons_top);

        iv_back.setOnClickListener(v -> finish());

        // Read before the adapter is set, because onBindViewHolder compares each position with it.
        mLanguageId = SPCoffee.getLanguageId();
        rv_language.setLayoutManager(new LinearLayoutManager(mContext));
        rv_language.setAdapter(new LanguageAdapter());
    }

    private void setLanguage(int languageId) {
        // The same id as saved: nothing is stored, nothing restarts and this screen stays open.
        if (languageId == mLanguageId) {
            return;
        }
        SPCoffee.setLanguageId(languageId);
        // The language is applied in attachBaseContext, so the main screen must be created anew;
        // it opens on the settings tab for this action.
        Intent intent = new Intent(mContext, CoffeeMainActivity.class);
        intent.setAction("INTENT_SET_LANGUAGE");
        // NEW_TASK with CLEAR_TASK removes every activity of the old task before the main screen
        // starts, so no screen built with the old language stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * One row per language id (0 .. LanguageUtils.getLanguageCount() - 1).
     */
    private class LanguageAdapter extends RecyclerView.Adapter<LanguageHolder> {

        @NonNull
        @Override
        public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LanguageHolder(ItemCoffeeLanguageBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageHolder holder, final int position) {
            // The position is the language id, both here and in the click listener below.
            holder.binding.tvLanguage.setText(LanguageUtils.getLanguageStr(mContext, position));
            holder.binding.ivChoose.setVisibility(position == mLanguageId ? View.VISIBLE : View.INVISIBLE);
            // The listener is set again on every bind, so a recycled row always acts for the
            // position it shows now.
            holder.itemView.setOnClickListener(v -> setLanguage(position));
        }

        @Override
        public int getItemCount() {
            return LanguageUtils.getLanguageCount();
        }
    }

    private static class LanguageHolder extends RecyclerView.ViewHolder {
        private final ItemCoffeeLanguageBinding binding;

        LanguageHolder(ItemCoffeeLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
