package menu;

import android.content.Context;
import android.view.View;

import com.cydaro.messageprank.ui.screen.menu.MenuFragment;
import com.helper.data.model.DudeModel;

import java.util.Objects;

import app.util.AppUtils;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The constructor fixes type, and onClick casts owner and dudeModel to match. A MenuFragment with
 * a reference to the app shown gives 0, and a Context with DudeModel gives 1.
 */
public final class DudeClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object dudeModel;

    public DudeClickListener(Context owner, DudeModel dudeModel) {
        this.type = 1;
        this.owner = owner;
        this.dudeModel = dudeModel;
    }

    public DudeClickListener(MenuFragment owner, ObjectRef dudeModel) {
        this.type = 0;
        this.owner = owner;
        this.dudeModel = dudeModel;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((MenuFragment) owner).openSource((DudeModel) ((ObjectRef) dudeModel).element);
                return;
            default:
                // A DudeModel without a link throws here, before any URL is opened.
                String link = Objects.requireNonNull(((DudeModel) dudeModel).getUrl());
                // fill the link's placeholders before opening it
                AppUtils.openLink((Context) owner, link.replace("{SOURCE}", "1").replace("{ADS_TYPE}", "native"));
                return;
        }
    }
}
