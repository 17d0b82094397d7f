/*
 * Renders the end-of-chat row: either a form where the visitor picks a rating and types a comment,
 * or a summary of the feedback already given, plus links to continue the chat and email the
 * transcript. render chooses what shows from the message meta, the message status and the
 * LiveChatUtil rating and feedback switches. The rating field is shared state: rating clicks write
 * it, and the comment watcher and the submit button read it. Submitting passes that rating, the
 * trimmed comment and the chat and visitor ids to SendVisitorFeedbackUtil.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.commons.SystemMessage;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.parser.DynamicVariableParser;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SendVisitorFeedbackUtil;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Holds the views of both card states, the input form and the after-feedback summary, and render
 * toggles between them on each bind.
 */
public class MessageEndChatViewHolder extends RecyclerView.ViewHolder {

    private ImageView avatarView;

    private RelativeLayout msgTypesContainer;
    private LinearLayout feedbackLayout;
    private TextView feedbacktextview;
    private TextView continueChatView;
    private TextView emailView;
    private View feedbackSeparator;
    private LinearLayout emailParent, feedbackRatingParent;
    private TextView timeTextView;

    /**
     * badLayout, goodLayout and wowLayout stand for ratings 1, 3 and 5 in setRatingSelection and
     * the click handlers.
     */
    private LinearLayout ratingView, badLayout, goodLayout, wowLayout;
    private EditText feedbackEditText;
    private Button submitButton;

    private FrameLayout feedbackAfterContainer;
    private LinearLayout feedbackAfterLayout;
    private TextView feedbackAfterTextView;
    private ImageView afterSenderAvatar;
    private RelativeLayout afterRateView;
    private ImageView afterRateIcon;
    private TextView afterTimeTextView;
    /**
     * Current selection: 0 means none, otherwise 1, 3 or 5. render reloads it from the message
     * meta, and clicks overwrite it.
     */
    private int rating;

    private MessagesItemClickListener listener;
    private SalesIQChat chat;
    /**
     * Kept so the next bind can remove the watcher it added; without that, a recycled holder would
     * stack watchers from earlier messages.
     */
    private TextWatcher feedbackWatcher;


    /**
     * The chat is used to load the operator avatar, parse the thank-you text, compare against the
     * recent chat and send feedback. render dereferences it at the continue-chat check, so it must
     * be non-null.
     */
    public MessageEndChatViewHolder(View view, SalesIQChat chat, MessagesItemClickListener listener) {
        super(view);

        this.chat = chat;
        this.listener = listener;

        this.avatarView = (ImageView) view.findViewById(R.id.siq_sender_avatar);
        msgTypesContainer = (RelativeLayout) view.findViewById(R.id.siq_msg_container);
        feedbackLayout = (LinearLayout) view.findViewById(R.id.siq_feedback_parent);
        feedbacktextview = (TextView) view.findViewById(R.id.siq_feedback_text);
        continueChatView = (TextView) view.findViewById(R.id.siq_endchat_info);
        emailView = (TextView) view.findViewById(R.id.siq_email_transcript);
        feedbackSeparator = (View) view.findViewById(R.id.siq_feedback_separator);
        emailParent = (LinearLayout) view.findViewById(R.id.siq_email_parent);
        timeTextView = (TextView) view.findViewById(R.id.siq_feedback_time);

        feedbackRatingParent = (LinearLayout) view.findViewById(R.id.siq_feedback_rating_parent);
        ratingView = (LinearLayout) view.findViewById(R.id.siq_rating_view);
        badLayout = (LinearLayout) view.findViewById(R.id.siq_bad_layout);
        goodLayout = (LinearLayout) view.findViewById(R.id.siq_good_layout);
        wowLayout = (LinearLayout) view.findViewById(R.id.siq_wow_layout);
        feedbackEditText = (EditText) view.findViewById(R.id.siq_feedback_edittext);
        submitButton = (Button) view.findViewById(R.id.siq_feedback_submit);

        feedbackAfterContainer = (FrameLayout) view.findViewById(R.id.siq_msg_container_after);
        feedbackAfterLayout = (LinearLayout) view.findViewById(R.id.siq_feedback_after_layout);
        feedbackAfterTextView = (TextView) view.findViewById(R.id.siq_feedback_text_after);
        afterSenderAvatar = (ImageView) view.findViewById(R.id.siq_after_sender_avatar);
        afterRateView = (RelativeLayout) view.findViewById(R.id.siq_after_rate_view);
        afterRateIcon = (ImageView) view.findViewById(R.id.siq_after_rate_icon);
        // Looked up through itemView, which is the same view passed to super.
        afterTimeTextView = (TextView)itemView.findViewById(R.id.siq_feedback_after_time);
    }

    private GradientDrawable getChatBackground() {
        GradientDrawable drawable = new GradientDrawable();
        // Rounded bubble background. Each call builds a new drawable, so the two containers in
        // render get separate instances.
        drawable.setCornerRadius(DeviceConfig.dpToPx(9));
        drawable.setColor(Color.parseColor("#eceff1"));

        return drawable;
    }

    private GradientDrawable getRattedViewBackGround() {
        GradientDrawable drawable = new GradientDrawable();

        float cornerRadius = DeviceConfig.dpToPx(20);
        // Radii go in x/y pairs for top-left, top-right, bottom-right and bottom-left. The
        // bottom-right pair is 3dp, so that corner is nearly square while the other three use
        // 20dp.
        drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, DeviceConfig.dpToPx(3), DeviceConfig.dpToPx(3), cornerRadius, cornerRadius});
        drawable.setColor(Color.WHITE);
        drawable.setStroke(DeviceConfig.dpToPx(0.67f), Color.parseColor("#e7e7e7"));
        return drawable;
    }

    private GradientDrawable getSelectedRatingBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceConfig.dpToPx(10));
        drawable.setColor(Color.WHITE);
        // Outline in the app's primary color, read through badLayout's context. It marks the
        // chosen rating and the focused comment box.
        drawable.setStroke(DeviceConfig.dpToPx(1.8f), ResourceUtil.fetchPrimaryColor(badLayout.getContext()));

        return drawable;
    }

    private GradientDrawable getSelectedSubmitBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceConfig.dpToPx(20));
        // Solid primary color for the submit button's active look. The faded variant below is
        // identical except for alpha 95 of 255.
        drawable.setColor(ResourceUtil.fetchPrimaryColor(submitButton.getContext()));

        return drawable;
    }

    private GradientDrawable getUnSelectedRatingBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceConfig.dpToPx(10));
        drawable.setColor(Color.WHITE);
        // Muted outline for unchosen ratings and the unfocused comment box.
        drawable.setStroke(DeviceConfig.dpToPx(1.8f), Color.parseColor("#263f51b5"));

        return drawable;
    }

    private GradientDrawable getUnSelectedSubmitBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DeviceConfig.dpToPx(20));
        drawable.setColor(ResourceUtil.fetchPrimaryColor(submitButton.getContext()));
        // Only the look changes here; the button stays clickable, so the submit handler checks the
        // conditions again itself.
        drawable.setAlpha(95);
        return drawable;
    }

    private void setRatingSelection(int rating) {
        // Stores the new selection first, so the submit check below and later clicks see it.
        this.rating = rating;
        String text = feedbackEditText.getText().toString().trim();
        // Three rules turn the button active: a rating plus a comment, a comment when rating is
        // switched off, or a rating when feedback is switched off. For example, with rating off, a
        // comment of "  ok " trims to length 2 and activates the button while rating stays 0. This
        // method never sets the faded look back.
        if (((rating != 0 && text.length() > 0) || (!LiveChatUtil.canShowRating() && text.length() > 0) || (!LiveChatUtil.canShowFeedback() && rating != 0))) {
            ViewCompat.setBackground(submitButton, getSelectedSubmitBackground());
        }
        // Every option is reset to unselected before one is highlighted, so a rating of 0 or any
        // value other than 1, 3 or 5 leaves all three plain.
        GradientDrawable unselected = getUnSelectedRatingBackground();
        ViewCompat.setBackground(badLayout, unselected);
        ViewCompat.setBackground(goodLayout, unselected);
        ViewCompat.setBackground(wowLayout, unselected);

        if (rating == 1) {
            ViewCompat.setBackground(badLayout, getSelectedRatingBackground());
        } else if (rating == 3) {
            ViewCompat.setBackground(goodLayout, getSelectedRatingBackground());
        } else if (rating == 5) {
            ViewCompat.setBackground(wowLayout, getSelectedRatingBackground());
        }
    }

    public void render(final SalesIQMessage message) {

        // The feedback card appears only when the message has meta and at least one of rating or
        // feedback is enabled. Otherwise it is hidden, and only the continue-chat part below is
        // set.
        if (message.getMeta() != null && (LiveChatUtil.canShowRating() || LiveChatUtil.canShowFeedback())) {
            feedbackLayout.setVisibility(View.VISIBLE);

            ViewCompat.setBackground(msgTypesContainer, getChatBackground());
            ViewCompat.setBackground(feedbackAfterContainer, getChatBackground());

            LinearLayout.LayoutParams timedParamsAfterRating = (LinearLayout.LayoutParams) afterTimeTextView.getLayoutParams();
            LinearLayout.LayoutParams timedParams = (LinearLayout.LayoutParams) timeTextView.getLayoutParams();

            // Left and start margin for both time labels: 50dp when an operator avatar is loaded,
            // otherwise 0.
            int margin = 0;
            // The avatar loads only when operator images are allowed and the chat has a non-empty
            // image key; a null chat skips the load here.
            if (LiveChatUtil.canShowOperatorImageInChat() && chat != null && chat.getAttenderImgkey() != null && chat.getAttenderImgkey().length() > 0) {
                Drawable drawable = AppCompatResources.getDrawable(msgTypesContainer.getContext(), R.drawable.salesiq_vector_user_default);
                margin = DeviceConfig.dpToPx(50);
                // Universal Image Loader options: cache in memory and on disk, follow EXIF
                // orientation, decode as RGB_565, draw as a circle, and show the default user
                // vector while loading, for an empty URI or on failure.
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new CircleBitmapDisplayer()).showImageOnLoading(drawable).showImageForEmptyUri(drawable).showImageOnFail(drawable).build();
                // The same URL goes into the avatar of each card state, so whichever state is
                // visible shows it.
                ImageLoader.getInstance().displayImage(UrlUtil.getOperatorImageUrl(chat.getAttenderImgkey()), avatarView, options);
                ImageLoader.getInstance().displayImage(UrlUtil.getOperatorImageUrl(chat.getAttenderImgkey()), afterSenderAvatar, options);

            }

            // setMargins sets the left margin, and setMarginStart, available from API 17, also
            // covers right-to-left layouts.
            timedParams.setMargins(margin, DeviceConfig.dpToPx(4), 0, DeviceConfig.dpToPx(16));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                timedParams.setMarginStart(margin);
            }

            timedParamsAfterRating.setMargins(margin, DeviceConfig.dpToPx(4), 0, DeviceConfig.dpToPx(16));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                timedParamsAfterRating.setMarginStart(margin);
            }
            // 12-hour time with an AM/PM marker in the default locale; a message sent at 14:05
            // shows as "02:05 PM". Both states share it.
            String strTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(message.getStime());
            timeTextView.setText(strTime);
            afterTimeTextView.setText(strTime);

            String thankyoutext = feedbacktextview.getContext().getString(R.string.livechat_feedback_thanksmsg);
            // Both spellings of the HTML line break in the string resource become newline
            // characters, because setText here shows plain text.
            thankyoutext = thankyoutext.replace("<br/>", "\n");
            thankyoutext = thankyoutext.replace("<br>", "\n");
            feedbacktextview.setText(DynamicVariableParser.getParsedString(chat.getChid(), thankyoutext));

            // Reloaded from the meta on each bind, so a recycled holder shows this message's
            // rating rather than the previous one.
            rating = message.getMeta().getRating();
            // A NOTSENT status shows the editable form; any other status shows the summary.
            if (message.getStatus() == ZohoLDContract.MSGSTATUS.NOTSENT.value()) {

                feedbackAfterLayout.setVisibility(View.GONE);
                afterTimeTextView.setVisibility(View.GONE);
                feedbackRatingParent.setVisibility(View.VISIBLE);

                if (LiveChatUtil.canShowRating()) {
                    ratingView.setVisibility(View.VISIBLE);
                    // Each click stores 1, 3 or 5. Setting the listeners on every bind replaces
                    // those from earlier messages.
                    badLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setRatingSelection(1);
                        }
                    });
                    goodLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setRatingSelection(3);
                        }
                    });
                    wowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setRatingSelection(5);
                        }
                    });
                    // Applies the stored rating to the option outlines before the comment box is
                    // set up.
                    setRatingSelection(rating);
                } else {
                    ratingView.setVisibility(View.GONE);
                }

                if (LiveChatUtil.canShowFeedback()) {
                    feedbackEditText.setVisibility(View.VISIBLE);
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // The focused state must come before the empty state array, because a
                    // StateListDrawable uses the first matching entry and an empty array matches
                    // every state.
                    stateListDrawable.addState(new int[]{android.R.attr.state_focused}, getSelectedRatingBackground());
                    stateListDrawable.addState(new int[]{}, getUnSelectedRatingBackground());

                    ViewCompat.setBackground(feedbackEditText, stateListDrawable);
                    feedbackEditText.removeTextChangedListener(feedbackWatcher);
                    feedbackWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            int len = editable.toString().trim().length();
                            // Only two rules are needed because this watcher exists only while
                            // feedback is enabled, so the rating-only rule cannot apply. Unlike
                            // setRatingSelection, it fades the button again when the comment is
                            // cleared.
                            if ((rating != 0 && len > 0) || (!LiveChatUtil.canShowRating() && len > 0)) {
                                ViewCompat.setBackground(submitButton, getSelectedSubmitBackground());
                            } else {
                                ViewCompat.setBackground(submitButton, getUnSelectedSubmitBackground());
                            }
                        }
                    };
                    feedbackEditText.addTextChangedListener(feedbackWatcher);
                } else {
                    feedbackEditText.setVisibility(View.GONE);
                }

                // The button is reset to faded because setRatingSelection only ever sets the
                // active look, and a recycled holder may still show it. The call after this
                // reapplies the active look if the current rating and text allow it.
                ViewCompat.setBackground(submitButton, getUnSelectedSubmitBackground());
                setRatingSelection(rating);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = feedbackEditText.getText().toString().trim();
                        // The same three rules are checked at click time; when none holds, the tap
                        // does nothing.
                        if ((rating != 0 && text.length() > 0) || (!LiveChatUtil.canShowRating() && text.length() > 0) || (!LiveChatUtil.canShowFeedback() && rating != 0)) {
                            LiveChatUtil.hideKeyboard(feedbackEditText);
                            // rating is read from the field at click time, so the latest selection
                            // is sent along with the trimmed comment.
                            SendVisitorFeedbackUtil svf = new SendVisitorFeedbackUtil(rating, text, chat.getChid(), chat.getVisitorid());
                            // The holder's own state does not change after this; the summary
                            // appears only when a later render sees a status other than NOTSENT.
                            svf.start();
                        }
                    }
                });
            } else {

                feedbackAfterLayout.setVisibility(View.VISIBLE);
                afterTimeTextView.setVisibility(View.VISIBLE);
                feedbackRatingParent.setVisibility(View.GONE);
                ViewCompat.setBackground(feedbackAfterContainer, getChatBackground());

                // The text depends on which features are on: a configured SystemMessage is used
                // when it is not null, otherwise a default string resource. The outer check
                // guarantees at least one feature is on, so one branch always runs.
                if (LiveChatUtil.canShowRating() && LiveChatUtil.canShowFeedback()) {
                    if (ZohoLiveChat.Chat.getMessage(SystemMessage.RATING_AND_FEEDBACK_COMPLETED) != null) {
                        feedbackAfterTextView.setText(ZohoLiveChat.Chat.getMessage(SystemMessage.RATING_AND_FEEDBACK_COMPLETED));
                    } else {
                        feedbackAfterTextView.setText(R.string.livechat_feedback_afterratingfeedback);
                    }
                } else if (LiveChatUtil.canShowRating()) {
                    if (ZohoLiveChat.Chat.getMessage(SystemMessage.RATING_COMPLETED) != null) {
                        feedbackAfterTextView.setText(ZohoLiveChat.Chat.getMessage(SystemMessage.RATING_COMPLETED));
                    } else {
                        feedbackAfterTextView.setText(R.string.livechat_feedback_afterrating);
                    }
                } else if (LiveChatUtil.canShowFeedback()) {
                    if (ZohoLiveChat.Chat.getMessage(SystemMessage.FEEDBACK_COMPLETED) != null) {
                        feedbackAfterTextView.setText(ZohoLiveChat.Chat.getMessage(SystemMessage.FEEDBACK_COMPLETED));
                    } else {
                        feedbackAfterTextView.setText(R.string.livechat_feedback_afterfeedback);
                    }
                }

                // Hidden first so a recycled holder does not keep a rating icon when this message
                // has no rating.
                afterRateView.setVisibility(View.GONE);
                if (rating > 0) {
                    afterRateView.setVisibility(View.VISIBLE);
                    ViewCompat.setBackground(afterRateView, getRattedViewBackGround());
                    // 1 shows the bad icon and 3 the good icon; any other positive value, such as
                    // 2 or 4, falls through to the wow icon.
                    if (rating == 1) {
                        afterRateIcon.setImageResource(R.drawable.salesiq_ic_bad);
                    } else if (rating == 3) {
                        afterRateIcon.setImageResource(R.drawable.salesiq_ic_good);
                    } else {
                        afterRateIcon.setImageResource(R.drawable.salesiq_ic_wow);
                    }
                }

            }

        } else {
            feedbackLayout.setVisibility(View.GONE);
        }

        // The links appear only when this chat's id equals the most recent chat's id, ignoring
        // case. Both chat and the result of getRecentChat must be non-null here, even when the
        // card above was hidden.
        if (chat.getChid().equalsIgnoreCase(LiveChatUtil.getRecentChat().getChid())) {
            continueChatView.setVisibility(View.VISIBLE);
            feedbackSeparator.setVisibility(View.VISIBLE);
            String firstpart = continueChatView.getContext().getString(R.string.livechat_messages_continuechat_1);
            String secondpart = continueChatView.getContext().getString(R.string.livechat_messages_continuechat_2);
            // The two parts are joined with one space, and the span starts just after it, so only
            // the second part is a link. If the first part has 10 characters, the span covers
            // index 11 to the end.
            final String secondpartTrim = firstpart + " " + secondpart;

            SpannableString spannableString = new SpannableString(secondpartTrim);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onContinueChat();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn black and underlined instead of in the default link color.
                    ds.setColor(Color.BLACK);
                    ds.setUnderlineText(true);
                }
            };

            spannableString.setSpan(clickableSpan, firstpart.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
            // This same span object is also set on the email link below.
            spannableString.setSpan(foregroundColorSpan, firstpart.length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            continueChatView.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            continueChatView.setMovementMethod(LinkMovementMethod.getInstance());

            // The email link shows when the meta is missing or does not ask to hide it; hiding it
            // also hides the separator.
            if (message.getMeta() == null || !message.getMeta().isHideEmailView()) {
                emailParent.setVisibility(View.VISIBLE);
                firstpart = emailView.getContext().getString(R.string.livechat_messages_email_title);
                SpannableString emailLinkString = new SpannableString(firstpart);

                ClickableSpan emailSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onEmailTranscriptClick();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLACK);
                        ds.setUnderlineText(true);
                    }
                };
                // The whole email title is the link.
                emailLinkString.setSpan(emailSpan, 0, emailLinkString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                emailLinkString.setSpan(foregroundColorSpan, 0, emailLinkString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                emailView.setText(emailLinkString);
                emailView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                emailParent.setVisibility(View.GONE);
                feedbackSeparator.setVisibility(View.GONE);
            }
        } else {
            // For any other chat, the continue link, the separator and the email link are all
            // hidden.
            continueChatView.setVisibility(View.GONE);
            feedbackSeparator.setVisibility(View.GONE);
            emailParent.setVisibility(View.GONE);
        }

    }

    /**
     * One visibility is applied to both avatars, so the avatar stays consistent whichever card
     * state render shows.
     */
    public void setAvatarVisibility(int visibility) {
        avatarView.setVisibility(visibility);
        afterSenderAvatar.setVisibility(visibility);
    }

}
