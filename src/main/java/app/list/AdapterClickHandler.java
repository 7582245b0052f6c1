/*
 * One click listener class shared by three adapters, chosen by kind: 0 is ContactSearchAdapter, 1
 * is ItemAdapter, and any other value is LabelAdapter. In every case it passes the row position to
 * that adapter's onPositionSelected if one is set, then returns Unit. The position is captured
 * when the row is bound, so it is the row's position at its last bind.
 */
package app.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.LabelAdapter;
import app.base2.BaseBindingAdapter;
import app.block.holder.ItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdapterClickHandler implements Function1 {
    public final int kind;
    public final BaseBindingAdapter adapter;
    public final int position;

    /**
     * kind must match the adapter's real class. A mismatch throws ClassCastException only on the
     * first click, not at construction.
     */
    public AdapterClickHandler(BaseBindingAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The clicked view is cast to this adapter's row layout type, but only the
                // position is passed on.
                ConstraintLayout constraintLayout = (ConstraintLayout) obj;
                ContactSearchAdapter contactSearchAdapter = (ContactSearchAdapter) this.adapter;
                Function1 onPositionSelected = contactSearchAdapter.onPositionSelected;
                // With no callback registered, the click does nothing.
                if (onPositionSelected != null) {
                    onPositionSelected.invoke(this.position);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                ItemAdapter itemAdapter = (ItemAdapter) this.adapter;
                Function1 onPositionSelected = itemAdapter.onPositionSelected;
                if (onPositionSelected != null) {
                    onPositionSelected.invoke(this.position);
                }
                return Unit.INSTANCE;
            }
            default: {
                ConstraintLayout constraintLayout = (ConstraintLayout) obj;
                LabelAdapter labelAdapter = (LabelAdapter) this.adapter;
                Function1 onPositionSelected = labelAdapter.onPositionSelected;
                if (onPositionSelected != null) {
                    onPositionSelected.invoke(this.position);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
