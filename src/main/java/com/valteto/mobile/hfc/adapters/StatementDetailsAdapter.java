package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valteto.webservice.accountStatementDetails.Body;

import java.util.List;

/** The lines of one month of the account statement: date and narration, debit or credit. */
public class StatementDetailsAdapter extends RecyclerView.Adapter<StatementDetailsAdapter.Holder> {
    private final Context context;
    private final List<Body> lines;

    public StatementDetailsAdapter(Context context, List<Body> lines) {
        this.context = context;
        this.lines = lines;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Body line = lines.get(position);
        holder.title.setText(line.getDate() + "  " + line.getNarration());
        boolean debit = line.getDebit() != null && !line.getDebit().isEmpty() && !"0".equals(line.getDebit());
        holder.amount.setText(debit ? "Debit " + line.getDebit() : "Credit " + line.getCredit());
    }

    @Override
    public int getItemCount() {
        return lines == null ? 0 : lines.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView amount;

        Holder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            amount = view.findViewById(android.R.id.text2);
        }
    }
}
