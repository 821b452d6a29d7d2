/*
 * Routes a layout resource id and its inflated root view to the binding class generated for that
 * layout, for the Android data binding runtime. A static table turns each known R.layout id into a
 * small local number from 1 to 41. getDataBinder looks that number up, checks that the root view
 * carries the tag string expected for that layout, and constructs the matching binding with the
 * given component and view. Ids the table does not hold yield null. collectDependencies hands back
 * two further mappers alongside this one. Adding a layout means adding a constant, a table entry
 * and a switch case, and keeping all three in step.
 */
package com.cydaro.messageprank;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydaro.imessageprank.R;

import app.databinding.ActivityMainBinding;
import app.databinding.MessageTimeBinding;
import app.databinding.FragmentSharePhotoDialogBinding;
import app.databinding.ItemMessageSendTextBinding;
import app.databinding.PopupReactionBinding;
import app.databinding.BlurImageBinding;
import app.databinding.VoiceMessageBinding;
import app.databinding.LogoBinding;
import app.databinding.SingleTextBinding;
import app.databinding.IconContentBinding;
import app.databinding.AlbumBinding;
import app.databinding.ChatListItemBinding;
import app.databinding.ReactionBinding;
import app.databinding.WebViewBinding;
import app.databinding.MediaSelectionBinding;
import app.databinding.AssetImageBinding;
import app.databinding.FriendEditBinding;
import app.databinding.MediaItemBinding;
import app.databinding.TimePickerBinding;
import app.databinding.AudioCallBinding;
import app.databinding.FakeTypeBinding;
import app.databinding.ComposerBinding;
import app.databinding.ConversationItemBinding;
import app.databinding.BubbleImageBindingImpl;
import app.databinding.StickerPanelBindingImpl;
import app.databinding.FragmentEditMessageBinding;
import app.databinding.DateBubbleBindingImpl;
import app.databinding.RecyclerPanelBindingImpl;
import app.databinding.CameraFaceTimeBindingImpl;
import app.databinding.ChatBubbleBindingImpl;
import app.databinding.StatusBarBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.BubbleVoiceBinding;
import app.databinding.DeleteDialogBinding;
import app.databinding.AdsBinding;
import app.databinding.SendBubbleImageBinding;
import app.databinding.TimePickerDialogBinding;
import app.databinding.PhotoBinding;
import app.databinding.MessageItemBindingImpl;
import app.databinding.ConversationBindingImpl;
import app.databinding.SettingsBindingImpl;

import java.util.ArrayList;
import java.util.List;

import util.StringFormatter;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Subclass of the data binding runtime's DataBinderMapper; it holds no instance state, and all
 * lookups go through the shared static table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers for each handled layout, dense from 1 to 41 with no gaps. They start at 1
     * because the table's get returns 0 for a missing key, and getDataBinder treats 0 as "not
     * handled".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYSPLASH = 2;
    private static final int LAYOUT_DIALOGMEDIAPICKER = 3;
    private static final int LAYOUT_DIALOGPRIVACY = 4;
    private static final int LAYOUT_FRAGMENTADDCONVERSATION = 5;
    private static final int LAYOUT_FRAGMENTAUDIOCALL = 6;
    private static final int LAYOUT_FRAGMENTCONVERSATION = 7;
    private static final int LAYOUT_FRAGMENTEDITMESSAGE = 8;
    private static final int LAYOUT_FRAGMENTFACETIME = 9;
    private static final int LAYOUT_FRAGMENTHOME = 10;
    private static final int LAYOUT_FRAGMENTMENU = 11;
    private static final int LAYOUT_FRAGMENTMYPHOTO = 12;
    private static final int LAYOUT_FRAGMENTSETTING = 13;
    private static final int LAYOUT_FRAGMENTSHAREPHOTODIALOG = 14;
    private static final int LAYOUT_FRAGMENTTEST = 15;
    private static final int LAYOUT_ITEMALBUMLIST = 16;
    private static final int LAYOUT_ITEMFRIEND = 17;
    private static final int LAYOUT_ITEMGALLERY = 18;
    private static final int LAYOUT_ITEMMEDIAPICKER = 19;
    private static final int LAYOUT_ITEMMESSAGEHEADER = 20;
    private static final int LAYOUT_ITEMMESSAGERECEIVEMEDIA = 21;
    private static final int LAYOUT_ITEMMESSAGERECEIVESTICKER = 22;
    private static final int LAYOUT_ITEMMESSAGERECEIVETEXT = 23;
    private static final int LAYOUT_ITEMMESSAGERECEIVEVOICE = 24;
    private static final int LAYOUT_ITEMMESSAGESENDMEDIA = 25;
    private static final int LAYOUT_ITEMMESSAGESENDSTICKER = 26;
    private static final int LAYOUT_ITEMMESSAGESENDTEXT = 27;
    private static final int LAYOUT_ITEMMESSAGESENDVOICE = 28;
    private static final int LAYOUT_ITEMPOPUPMENU = 29;
    private static final int LAYOUT_ITEMREACTION = 30;
    private static final int LAYOUT_ITEMSTICKER = 31;
    private static final int LAYOUT_LAYOUTADDTIMEPICKER = 32;
    private static final int LAYOUT_LAYOUTBOTCONVERSATION = 33;
    private static final int LAYOUT_LAYOUTBOTTOMSHEETSTICKER = 34;
    private static final int LAYOUT_LAYOUTCUSTOMPOPUPWINDOW = 35;
    private static final int LAYOUT_LAYOUTMAINSTATUS = 36;
    private static final int LAYOUT_LAYOUTREMOVEBOTTOMSHEET = 37;
    private static final int LAYOUT_LAYOUTTIMEPICKERDIALOG = 38;
    private static final int LAYOUT_LAYOUTTOPCONVERSATION = 39;
    private static final int LAYOUT_MESSAGETIME = 40;
    /**
     * This is the highest constant, and it also equals the number of entries, which is why it
     * sizes the lookup table below.
     */
    private static final int LAYOUT_POPUPREACTION = 41;

    /**
     * Maps R.layout resource ids to the local numbers above. It is public, static and mutable, and
     * it is filled once in the static block. The capacity is only an initial size, since
     * SparseIntArray grows if more entries are put.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT_POPUPREACTION);

    static {
        // Runs once when the class loads, before any getDataBinder call can use the table. Each
        // put pairs a resource id with its constant; putting the same resource id twice would
        // overwrite the earlier pair.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_media_picker, LAYOUT_DIALOGMEDIAPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_conversation, LAYOUT_FRAGMENTADDCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_call, LAYOUT_FRAGMENTAUDIOCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_message, LAYOUT_FRAGMENTEDITMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_time, LAYOUT_FRAGMENTFACETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_photo, LAYOUT_FRAGMENTMYPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_photo_dialog, LAYOUT_FRAGMENTSHAREPHOTODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_list, LAYOUT_ITEMALBUMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, LAYOUT_ITEMFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_picker, LAYOUT_ITEMMEDIAPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_header, LAYOUT_ITEMMESSAGEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_receive_media, LAYOUT_ITEMMESSAGERECEIVEMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_receive_sticker, LAYOUT_ITEMMESSAGERECEIVESTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_receive_text, LAYOUT_ITEMMESSAGERECEIVETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_receive_voice, LAYOUT_ITEMMESSAGERECEIVEVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_send_media, LAYOUT_ITEMMESSAGESENDMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_send_sticker, LAYOUT_ITEMMESSAGESENDSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_send_text, LAYOUT_ITEMMESSAGESENDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_send_voice, LAYOUT_ITEMMESSAGESENDVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popup_menu, LAYOUT_ITEMPOPUPMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reaction, LAYOUT_ITEMREACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker, LAYOUT_ITEMSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_time_picker, LAYOUT_LAYOUTADDTIMEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bot_conversation, LAYOUT_LAYOUTBOTCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_sticker, LAYOUT_LAYOUTBOTTOMSHEETSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_popup_window, LAYOUT_LAYOUTCUSTOMPOPUPWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_status, LAYOUT_LAYOUTMAINSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remove_bottom_sheet, LAYOUT_LAYOUTREMOVEBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_picker_dialog, LAYOUT_LAYOUTTIMEPICKERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_conversation, LAYOUT_LAYOUTTOPCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_time, LAYOUT_MESSAGETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_reaction, LAYOUT_POPUPREACTION);
    }

    /**
     * Returns a new list on each call, holding the androidx base-adapters mapper and the mapper
     * from com.helper.view, so the runtime can consult those alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.helper.view.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single-root layout. For example, for R.layout.item_reaction the
     * table gives 30, the view's tag must be "layout/item_reaction_0", and a new ReactionBinding
     * over that view is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that was never put, so unknown layouts give 0
        // here and skip straight to returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view passed with an unknown
            // layout id still returns null instead of throwing.
            final Object tag = view.getTag();
            // A missing tag is reported as a plain RuntimeException, which is distinct from the
            // IllegalArgumentException thrown below for a tag that is present but wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is one case per constant, 41 in all. Each case either returns a new binding or
            // throws, so none falls through to the next.
            switch(localizedLayoutId) {
                // Each case compares the root view's tag with the literal "layout/<name>_0" for
                // its layout. equals is called on the literal, so a tag of any other type or value
                // fails the check rather than throwing here.
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(bindingComponent, view);
                    }
                    // A present but different tag, such as one from a view inflated from another
                    // layout, ends in IllegalArgumentException. The layout name and the received
                    // tag are handed to StringFormatter.format to build the message.
                    throw new IllegalArgumentException(StringFormatter.format("The tag for activity_main is invalid. Received: ", tag));
                }
                // Binding class names here often differ from their layout names, so this switch is
                // the place to read which class a layout gets; activity_splash, for instance, is
                // bound with LogoBinding.
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new LogoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for activity_splash is invalid. Received: ", tag));
                }
                // dialog_media_picker is bound with AlbumBinding, while item_album_list further
                // down gets SingleTextBinding, so album-like names do not predict the class.
                case  LAYOUT_DIALOGMEDIAPICKER: {
                    if("layout/dialog_media_picker_0".equals(tag)) {
                        return new AlbumBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for dialog_media_picker is invalid. Received: ", tag));
                }
                // dialog_privacy is bound with WebViewBinding.
                case  LAYOUT_DIALOGPRIVACY: {
                    if("layout/dialog_privacy_0".equals(tag)) {
                        return new WebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for dialog_privacy is invalid. Received: ", tag));
                }
                // fragment_add_conversation maps to FriendEditBinding, and item_friend below maps
                // to ChatListItemBinding, so the two friend-related layouts use unrelated classes.
                case  LAYOUT_FRAGMENTADDCONVERSATION: {
                    if("layout/fragment_add_conversation_0".equals(tag)) {
                        return new FriendEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_add_conversation is invalid. Received: ", tag));
                }
                // fragment_audio_call is bound with AudioCallBinding, which drops the fragment
                // prefix.
                case  LAYOUT_FRAGMENTAUDIOCALL: {
                    if("layout/fragment_audio_call_0".equals(tag)) {
                        return new AudioCallBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_audio_call is invalid. Received: ", tag));
                }
                // fragment_conversation is bound with ConversationItemBinding, whereas
                // layout_top_conversation near the end uses ConversationBindingImpl. Renaming
                // either class means editing the case with the matching layout, not the one whose
                // name looks closer.
                case  LAYOUT_FRAGMENTCONVERSATION: {
                    if("layout/fragment_conversation_0".equals(tag)) {
                        return new ConversationItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_conversation is invalid. Received: ", tag));
                }
                // fragment_edit_message, like fragment_share_photo_dialog further down, keeps a
                // class name that follows its layout name.
                case  LAYOUT_FRAGMENTEDITMESSAGE: {
                    if("layout/fragment_edit_message_0".equals(tag)) {
                        return new FragmentEditMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_edit_message is invalid. Received: ", tag));
                }
                // fragment_face_time constructs CameraFaceTimeBindingImpl directly. It is one of
                // several cases that instantiate a class ending in Impl.
                case  LAYOUT_FRAGMENTFACETIME: {
                    if("layout/fragment_face_time_0".equals(tag)) {
                        return new CameraFaceTimeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_face_time is invalid. Received: ", tag));
                }
                // fragment_home is bound with HomeFragmentBinding, whose name puts the two words
                // of the layout name in reverse order.
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new HomeFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_home is invalid. Received: ", tag));
                }
                // fragment_menu is bound with AdsBinding.
                case  LAYOUT_FRAGMENTMENU: {
                    if("layout/fragment_menu_0".equals(tag)) {
                        return new AdsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_menu is invalid. Received: ", tag));
                }
                // fragment_my_photo is bound with PhotoBinding.
                case  LAYOUT_FRAGMENTMYPHOTO: {
                    if("layout/fragment_my_photo_0".equals(tag)) {
                        return new PhotoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_my_photo is invalid. Received: ", tag));
                }
                // fragment_setting constructs SettingsBindingImpl.
                case  LAYOUT_FRAGMENTSETTING: {
                    if("layout/fragment_setting_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_setting is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSHAREPHOTODIALOG: {
                    if("layout/fragment_share_photo_dialog_0".equals(tag)) {
                        return new FragmentSharePhotoDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_share_photo_dialog is invalid. Received: ", tag));
                }
                // fragment_test is bound with BlurImageBinding.
                case  LAYOUT_FRAGMENTTEST: {
                    if("layout/fragment_test_0".equals(tag)) {
                        return new BlurImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for fragment_test is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMALBUMLIST: {
                    if("layout/item_album_list_0".equals(tag)) {
                        return new SingleTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_album_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMFRIEND: {
                    if("layout/item_friend_0".equals(tag)) {
                        return new ChatListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_friend is invalid. Received: ", tag));
                }
                // item_gallery gives MediaSelectionBinding, and item_media_picker in the next case
                // gives MediaItemBinding.
                case  LAYOUT_ITEMGALLERY: {
                    if("layout/item_gallery_0".equals(tag)) {
                        return new MediaSelectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_gallery is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMMEDIAPICKER: {
                    if("layout/item_media_picker_0".equals(tag)) {
                        return new MediaItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_media_picker is invalid. Received: ", tag));
                }
                // item_message_header is bound with FakeTypeBinding.
                case  LAYOUT_ITEMMESSAGEHEADER: {
                    if("layout/item_message_header_0".equals(tag)) {
                        return new FakeTypeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_message_header is invalid. Received: ", tag));
                }
                // The four receive-side message layouts, in the order media, sticker, text and
                // voice, map to BubbleImageBindingImpl, DateBubbleBindingImpl,
                // ChatBubbleBindingImpl and BubbleVoiceBinding. The send side below follows the
                // same media, sticker, text, voice order.
                case  LAYOUT_ITEMMESSAGERECEIVEMEDIA: {
                    if("layout/item_message_receive_media_0".equals(tag)) {
                        return new BubbleImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_message_receive_media is invalid. Received: ", tag));
                }
                // item_message_receive_sticker constructs DateBubbleBindingImpl, a class whose
                // name does not mention stickers.
                case  LAYOUT_ITEMMESSAGERECEIVESTICKER: {
                    if("layout/item_message_receive_sticker_0".equals(tag)) {
                        return new DateBubbleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_message_receive_sticker is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMMESSAGERECEIVETEXT: {
                    if("layout/item_message_receive_text_0".equals(tag)) {
                        return new ChatBubbleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_message_receive_text is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMMESSAGERECEIVEVOICE: {
                    if("layout/item_message_receive_voice_0".equals(tag)) {
                        return new BubbleVoiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_message_receive_voice is invalid. Received: ", tag));
                }
                // On the send side, media goes to SendBubbleImageBinding, sticker to
                // MessageItemBindingImpl, text to ItemMessageSendTextBinding and voice to
                // VoiceMessageBinding.
                case  LAYOUT_ITEMMESSAGESENDMEDIA: {
                    if("layout/item_message_send_media_0".equals(tag)) {
                        return new SendBubbleImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_message_send_media is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMMESSAGESENDSTICKER: {
                    if("layout/item_message_send_sticker_0".equals(tag)) {
                        return new MessageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_message_send_sticker is invalid. Received: ", tag));
                }
                // Of the eight send and receive message layouts, this is the only one whose
                // binding class name follows the layout name.
                case  LAYOUT_ITEMMESSAGESENDTEXT: {
                    if("layout/item_message_send_text_0".equals(tag)) {
                        return new ItemMessageSendTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_message_send_text is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMMESSAGESENDVOICE: {
                    if("layout/item_message_send_voice_0".equals(tag)) {
                        return new VoiceMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_message_send_voice is invalid. Received: ", tag));
                }
                // item_popup_menu is bound with IconContentBinding, and item_reaction in the next
                // case with ReactionBinding.
                case  LAYOUT_ITEMPOPUPMENU: {
                    if("layout/item_popup_menu_0".equals(tag)) {
                        return new IconContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_popup_menu is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMREACTION: {
                    if("layout/item_reaction_0".equals(tag)) {
                        return new ReactionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_reaction is invalid. Received: ", tag));
                }
                // item_sticker gives AssetImageBinding, while the sticker bottom sheet further
                // down gives StickerPanelBindingImpl.
                case  LAYOUT_ITEMSTICKER: {
                    if("layout/item_sticker_0".equals(tag)) {
                        return new AssetImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for item_sticker is invalid. Received: ", tag));
                }
                // layout_add_time_picker uses TimePickerBinding, while layout_time_picker_dialog
                // uses TimePickerDialogBinding. The two are separate cases with separate tags.
                case  LAYOUT_LAYOUTADDTIMEPICKER: {
                    if("layout/layout_add_time_picker_0".equals(tag)) {
                        return new TimePickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for layout_add_time_picker is invalid. Received: ", tag));
                }
                // layout_bot_conversation is bound with ComposerBinding.
                case  LAYOUT_LAYOUTBOTCONVERSATION: {
                    if("layout/layout_bot_conversation_0".equals(tag)) {
                        return new ComposerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for layout_bot_conversation is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTBOTTOMSHEETSTICKER: {
                    if("layout/layout_bottom_sheet_sticker_0".equals(tag)) {
                        return new StickerPanelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for layout_bottom_sheet_sticker is invalid. Received: ", tag));
                }
                // layout_custom_popup_window constructs RecyclerPanelBindingImpl.
                case  LAYOUT_LAYOUTCUSTOMPOPUPWINDOW: {
                    if("layout/layout_custom_popup_window_0".equals(tag)) {
                        return new RecyclerPanelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for layout_custom_popup_window is invalid. Received: ", tag));
                }
                // layout_main_status gives StatusBarBinding.
                case  LAYOUT_LAYOUTMAINSTATUS: {
                    if("layout/layout_main_status_0".equals(tag)) {
                        return new StatusBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for layout_main_status is invalid. Received: ", tag));
                }
                // layout_remove_bottom_sheet gives DeleteDialogBinding.
                case  LAYOUT_LAYOUTREMOVEBOTTOMSHEET: {
                    if("layout/layout_remove_bottom_sheet_0".equals(tag)) {
                        return new DeleteDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for layout_remove_bottom_sheet is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTTIMEPICKERDIALOG: {
                    if("layout/layout_time_picker_dialog_0".equals(tag)) {
                        return new TimePickerDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for layout_time_picker_dialog is invalid. Received: ", tag));
                }
                // layout_top_conversation constructs ConversationBindingImpl;
                // fragment_conversation above uses the other conversation binding.
                case  LAYOUT_LAYOUTTOPCONVERSATION: {
                    if("layout/layout_top_conversation_0".equals(tag)) {
                        return new ConversationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for layout_top_conversation is invalid. Received: ", tag));
                }
                // message_time and popup_reaction, the last two entries, bind to classes named
                // after their layouts.
                case  LAYOUT_MESSAGETIME: {
                    if("layout/message_time_0".equals(tag)) {
                        return new MessageTimeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for message_time is invalid. Received: ", tag));
                }
                case  LAYOUT_POPUPREACTION: {
                    if("layout/popup_reaction_0".equals(tag)) {
                        return new PopupReactionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormatter.format("The tag for popup_reaction is invalid. Received: ", tag));
                }
            }
        }
        // This is reached only when the layout id is not in the table, because every local number
        // from 1 to 41 has a case that returns or throws. For example, an id for a layout never
        // put in the table gives 0 from the lookup and ends here with null.
        return null;
    }

    /**
     * Variant for a layout given as several root views. With null or empty views it returns null
     * before any lookup. For a known layout id it only checks that views[0] has a tag, throwing
     * RuntimeException when it does not. No binding is constructed, so every call that does not
     * throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
