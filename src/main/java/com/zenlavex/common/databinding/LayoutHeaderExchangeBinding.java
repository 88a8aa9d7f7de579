/*
 * Binds the exchange-code header: a LinearLayout root with an EditText for the code and a
 * TextView, both found by id. inflate loads R.layout.layout_header_exchange, and bind checks
 * et_exchange_code then tv_exchange, throwing a NullPointerException naming the first one absent.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class LayoutHeaderExchangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etExchangeCode;

    /**
     * Same object as the root; bind assigns rootView here instead of searching for it.
     */
    @NonNull
    public final LinearLayout llyExchangeDiscount;

    @NonNull
    public final TextView tvExchange;

    private LayoutHeaderExchangeBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etExchangeCode, @NonNull LinearLayout llyExchangeDiscount,
            @NonNull TextView tvExchange) {
        this.rootView = rootView;
        this.etExchangeCode = etExchangeCode;
        this.llyExchangeDiscount = llyExchangeDiscount;
        this.tvExchange = tvExchange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so the parent gives layout params only; addView attaches manually
     * when asked and needs a non-null parent.
     */
    @NonNull
    public static LayoutHeaderExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_header_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderExchangeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_exchange_code;
            EditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
            if (etExchangeCode == null) {
                break missingId;
            }

            // Taken between the two lookups because the root is this view; a failed lookup of
            // et_exchange_code skips it entirely.
            LinearLayout llyExchangeDiscount = (LinearLayout) rootView;

            id = R.id.tv_exchange;
            TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            return new LayoutHeaderExchangeBinding((LinearLayout) rootView, etExchangeCode,
                    llyExchangeDiscount, tvExchange);
        }
        // Example: if the EditText is present but tv_exchange is not, id holds R.id.tv_exchange at
        // the break and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
