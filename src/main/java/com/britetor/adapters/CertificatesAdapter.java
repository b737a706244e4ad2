/*
 * Shows one card per certificate record with the subject cover, name, issue date, progress toward
 * the certificate and buttons to view or download it. Binding reads each record straight from the
 * caller's list. The click handlers capture the bound position and look the record up again when
 * tapped, passing its URL and a file name built from book name and issue time to DownloadUtil.
 * Issued certificates show the view button; the others show a details button that toggles an extra
 * panel stating the viewing and quiz requirements.
 */
package com.britetor.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.activity.CertificatesActivity;
import com.britetor.models.Certificates;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CertificatesAdapter extends RecyclerView.Adapter<CertificatesAdapter.CertificatesViewHolder> {
    private List<Certificates> certificatesList;
    private Context mContext;


    /**
     * The activity is stored as the context, used to inflate cards and later cast to Activity for
     * downloads.
     */
    public CertificatesAdapter(CertificatesActivity certificatesActivity, List<Certificates> certificatesList) {
        this.certificatesList = certificatesList;
        this.mContext = certificatesActivity;
    }


    @Override
    public CertificatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.pallet_certificate_card, parent, false);
        return new CertificatesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CertificatesViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Certificates certificates = certificatesList.get(position);
        ImageUtils.loadImageViewFromUrl(holder.subjectCover, certificatesList.get(position).getBook_icon_url(), true);
        holder.subjectName.setText(certificatesList.get(position).getBook_name());
        // A new formatter is built on each bind with the device's default locale, giving a
        // two-digit day, full month name and four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        // Issue time is stored in seconds and scaled to milliseconds, so 90 becomes 90000 ms; the
        // text is formatted even when the time is zero but shown only when it is positive.
        String dateFormat = format.format(certificatesList.get(position).getIssued_at() * 1000L);
        if (certificates.getIssued_at() > 0) {
            holder.date.setText("Dated: " + dateFormat);
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
        }

        // Both handlers capture position and act on whatever record sits at that index when
        // tapped. The view name joins book name and time with an underscore, while the download
        // name concatenates them directly. The last argument is true for the view button and false
        // for the download button.
        holder.btnView.setOnClickListener(view -> {
            DownloadUtil.downloadCertificate((Activity) mContext, certificatesList.get(position).getCertificate_url(), certificatesList.get(position).getBook_name() + "_" + certificatesList.get(position).getIssued_at(), true);
        });
        holder.btnDownload.setOnClickListener(view -> {
            DownloadUtil.downloadCertificate((Activity) mContext, certificatesList.get(position).getCertificate_url(),
                    certificatesList.get(position).getBook_name() + certificatesList.get(position).getIssued_at(), false);
        });

        // Exactly one of the view and more-details buttons is made visible on each bind, so a
        // recycled card never keeps the other state's button.
        if (certificatesList.get(position).isCertificate_issued()) {
            holder.btnView.setVisibility(View.VISIBLE);

            holder.btnMoreDetails.setVisibility(View.GONE);
        } else {
            holder.btnView.setVisibility(View.GONE);
            holder.btnMoreDetails.setVisibility(View.VISIBLE);

        }

        // Content progress is cast to int, dropping any fraction, so 67.9 sets the bar to 67 and
        // shows "67%".
        holder.contentProgress.setProgress((int) certificates.getCurrent_content_viewed());
        holder.contentText.setText((int) certificates.getCurrent_content_viewed() + "%");
        // The quiz bar measures passed quizzes against the total, and the two counts are also
        // shown as separate texts, for example 3 and 5.
        holder.quizProgress.setProgress(certificates.getQuizzes_passed());
        holder.quizProgress.setMax(certificates.getTotal_quizzes());
        holder.quizText.setText(String.valueOf(certificates.getQuizzes_passed()));
        holder.quizCountTxt.setText(String.valueOf(certificates.getTotal_quizzes()));
        holder.contentInfo.setText("You need to view " + certificates.getMin_content_to_view() + "%");
        holder.quizPassInfo.setText("You need to pass all quizzes(Pass Score " + certificates.getQuizzes_pass_percent() + "%)");
        // Tapping toggles the requirements panel between shown and hidden.
        holder.btnMoreDetails.setOnClickListener(view -> {
            if (holder.additionalInfoLayout.getVisibility() == View.VISIBLE) {
                holder.additionalInfoLayout.setVisibility(View.GONE);
                holder.btnMoreDetails.setText("In-Progress");
            } else {
                holder.additionalInfoLayout.setVisibility(View.VISIBLE);
                holder.btnMoreDetails.setText("In-Progress");
            }
        });
    }


    @Override
    public int getItemCount() {
        return certificatesList.size();
    }

    /**
     * Holds every widget of the certificate card, looked up once when the card is inflated.
     */
    public class CertificatesViewHolder extends RecyclerView.ViewHolder {
        private Button btnView;
        private ImageView btnDownload;
        private TextView subjectName;
        private TextView date;
        private ImageView subjectCover;
        private TextView contentText;
        private TextView quizText, quizCountTxt;
        private ProgressBar contentProgress, quizProgress;
        private Button btnMoreDetails;
        private LinearLayout additionalInfoLayout;
        private TextView contentInfo, quizPassInfo;
        public CertificatesViewHolder(View itemView) {
            super(itemView);
            btnView = itemView.findViewById(R.id.btnView);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            subjectName = itemView.findViewById(R.id.subjectName);
            date = itemView.findViewById(R.id.date);
            subjectCover = itemView.findViewById(R.id.subjectCover);
            contentText = itemView.findViewById(R.id.contentText);
            quizText = itemView.findViewById(R.id.quizText);
            quizCountTxt = itemView.findViewById(R.id.quizCountTxt);
            contentProgress = itemView.findViewById(R.id.contentProgress);
            quizProgress = itemView.findViewById(R.id.quizProgress);
            btnMoreDetails = itemView.findViewById(R.id.btnMoreDetails);
            additionalInfoLayout = itemView.findViewById(R.id.additionalInfoLayout);
            contentInfo = itemView.findViewById(R.id.contentInfo);
            quizPassInfo = itemView.findViewById(R.id.quizPassInfo);
        }
    }


}
