package com.britenia.ntanetgeography.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdAdapter;
import app.listeners.EnglishDialogDismissListener;
import app.listeners.EnglishItemClickListener;

import b.b.k.h;

import c.b.a.b.d_2;
import c.c.b.i.c_2;
import c.c.b.i.e_2;
import c.c.b.i.m;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.britenia.ntanetgeography.R;
import com.britenia.ntanetgeography.models.Item;

/**
 * Lists the "netenglish" database children as Item rows, through a FirebaseRecyclerAdapter wrapped
 * in NativeAdAdapter.
 */
public class EnglishNETActivity extends BaseActivity {
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public e_2 databaseReference;
    public FirebaseRecyclerAdapter<Item, ItemActivity.ItemViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        getSupportActionBar().o("NET");

        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Connected only when the active network and either the wifi or the mobile network are
        // connected or connecting. No active network means not connected.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi, mobile;
            wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || ( wifi != null && wifi.isConnectedOrConnecting()) ) {
                isConnected = true;
            }

        } else {
            isConnected = false;
        }

            if (isConnected) {


            } else {

                    // The dialog is shown but onCreate continues, so the list and adapters are
                    // built even offline.
                    h.a_2 builder = new h.a_2(this);
                    builder.a.f = "No Internet Connection";
                    builder.a.h = "You need to have Mobile Data or wifi to access this.";
                    EnglishDialogDismissListener listener = new EnglishDialogDismissListener(this);
                    AlertController.b_2 bVar = builder.a;
                    bVar.i = "Ok";
                    bVar.j = listener;
                    builder.b();
            }



        databaseReference =  c.c.b.i.h.a().b();
        databaseReference.c(true);

        databaseReference = c.c.b.i.h.a().b();
        // Only j hides the progress bar, so it stays visible until the first j callback arrives.
        // The other callbacks, including c with its error, do nothing.
        c.c.b.i.a_2 childEventListener = new c.c.b.i.a_2() {
            @Override
            public void j(c.c.b.i.b_2 dataSnapshot, String prevChildKey) {
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void c(c_2 databaseError) {

            }
            @Override
            public void h(c.c.b.i.b_2 dataSnapshot, String prevChildKey) {

            }
            @Override
            public void r(c.c.b.i.b_2 dataSnapshot) {

            }
            @Override
            public void s(c.c.b.i.b_2 dataSnapshot, String prevChildKey) {

            }
        };
        // Register the child listener on the reference
        databaseReference.a(new c.c.b.i.v.b_2(databaseReference.a, childEventListener, databaseReference.b()));


        recyclerView = (RecyclerView) findViewById(R.id.myRecycleView);

        c.c.b.i.h.a().b();
        // Rows come from the "netenglish" child of the root, and each is read as Item.class.
        m query = c.c.b.i.h.a().b().f("netenglish").d();


        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));

        // Build the adapter options from the query
        c.b.a.b.b_2<Item> parser = new c.b.a.b.b_2<>(Item.class);
        c.b.a.b.c_2<Item> snapshots = new c.b.a.b.c_2<>(query, parser);
        d_2<Item> options = new d_2<>(snapshots, null, null);

        adapter = new FirebaseRecyclerAdapter<Item, ItemActivity.ItemViewHolder>(options) {


            @Override
            public void A(ItemActivity.ItemViewHolder holder, int position, Item model) {
                bindItem(holder, model);
            }

            // Title, description and image come straight from the model. Inside this anonymous
            // class, "this" is the adapter, so the click listener gets the adapter rather than the
            // activity.
            public void bindItem(ItemActivity.ItemViewHolder holder, Item model) {

                holder.setTitle(model.getTitle());
                holder.setDescription(model.getDescription());
                EnglishNETActivity.this.getBaseContext();
                holder.loadImage(model.getImage());
                holder.itemView.setOnClickListener(new EnglishItemClickListener(this, model));
            }


            public ItemActivity.ItemViewHolder createViewHolder(ViewGroup parent) {
                // attachToRoot is false so the RecyclerView can apply the row's layout params and
                // attach the view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
                return new ItemActivity.ItemViewHolder(view);
            }

            @Override
            public ItemActivity.ItemViewHolder s(ViewGroup parent, int viewType) {
                return createViewHolder(parent);
            }
        };
        String placementID = "YOUR_NATIVE_PLACEMENT_ID";
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);

        NativeAdAdapter.AdBuilder adBuilder = NativeAdAdapter.AdBuilder.create(placementID, adapter);

        adBuilder.config.adItemInterval = 15;
        NativeAdAdapter nativeAdAdapter = adBuilder.build();
        // This finds the same myRecycleView as recyclerView. Only the last layout manager and
        // adapter set on it stay in effect, and the adapter is nativeAdAdapter.
        RecyclerView recyclerViewAds = (RecyclerView) this.findViewById(R.id.myRecycleView);
        recyclerViewAds.setLayoutManager(new LinearLayoutManager(
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerViewAds.setAdapter(nativeAdAdapter);



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening is paired with onStart/onStop, so database updates reach the list only while
        // the activity is visible. adapter must already exist from onCreate.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }


}
