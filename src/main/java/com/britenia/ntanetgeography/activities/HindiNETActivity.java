package com.britenia.ntanetgeography.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdAdapter;
import app.listeners.HindiDialogDismissListener;
import app.listeners.HindiItemClickListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.database.ClassSnapshotParser;
import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.britenia.ntanetgeography.R;
import com.britenia.ntanetgeography.models.Item;

/**
 * Lists the "nethindi" database children as Item rows, through a FirebaseRecyclerAdapter wrapped
 * in NativeAdAdapter.
 */
public class HindiNETActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public DatabaseReference databaseReference;
    public ChildEventListener childEventListener;
    public FirebaseRecyclerAdapter<Item, ItemActivity.ItemViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        getSupportActionBar().setTitle("NET");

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

            // The dialog is shown but onCreate continues, so the list and adapters are built even
            // offline.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this.");
            HindiDialogDismissListener listener = new HindiDialogDismissListener(this);
            builder.setPositiveButton("Ok", listener);
            builder.show();
        }



        databaseReference =  FirebaseDatabase.getInstance().getReference();
        databaseReference.keepSynced(true);

        databaseReference = FirebaseDatabase.getInstance().getReference();
        // onChildAdded hides the progress bar, so it stays visible until the first child arrives.
        // onCancelled hides it too and shows why the read failed; the other callbacks do nothing.
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String prevChildKey) {
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(HindiNETActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

            }
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String prevChildKey) {

            }
            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }
            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String prevChildKey) {

            }
        };
        // Register the child listener on the reference
        databaseReference.addChildEventListener(childEventListener);


        recyclerView = (RecyclerView) findViewById(R.id.myRecycleView);

        // Rows come from the "nethindi" child of the root, and each is read as Item.class.
        Query query = FirebaseDatabase.getInstance().getReference().child("nethindi").orderByKey();


        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Build the adapter options from the query
        ClassSnapshotParser<Item> parser = new ClassSnapshotParser<>(Item.class);
        FirebaseArray<Item> snapshots = new FirebaseArray<>(query, parser);
        FirebaseRecyclerOptions<Item> options = new FirebaseRecyclerOptions.Builder<Item>().setSnapshotArray(snapshots).build();

        adapter = new FirebaseRecyclerAdapter<Item, ItemActivity.ItemViewHolder>(options) {


            @Override
            public void onBindViewHolder(ItemActivity.ItemViewHolder holder, int position, Item model) {
                bindItem(holder, model);
            }

            // Title, description and image come straight from the model. Inside this anonymous
            // class, "this" is the adapter, so the click listener is given the outer activity.
            public void bindItem(ItemActivity.ItemViewHolder holder, Item model) {

                holder.setTitle(model.getTitle());
                holder.setDescription(model.getDescription());
                holder.loadImage(model.getImage());
                holder.itemView.setOnClickListener(new HindiItemClickListener(HindiNETActivity.this, model));
            }


            public ItemActivity.ItemViewHolder createViewHolder(ViewGroup parent) {
                // attachToRoot is false so the RecyclerView can apply the row's layout params and
                // attach the view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
                return new ItemActivity.ItemViewHolder(view);
            }

            @Override
            public ItemActivity.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createViewHolder(parent);
            }
        };
        String placementID = "YOUR_NATIVE_PLACEMENT_ID";
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);

        NativeAdAdapter.AdBuilder adBuilder = NativeAdAdapter.AdBuilder.create(placementID, adapter);

        adBuilder.config.itemInterval = 15;
        NativeAdAdapter nativeAdAdapter = adBuilder.build();
        // This finds the same myRecycleView as recyclerView. Only the last layout manager and
        // adapter set on it stay in effect, and the adapter is nativeAdAdapter.
        RecyclerView recyclerViewAds = (RecyclerView) this.findViewById(R.id.myRecycleView);
        recyclerViewAds.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerViewAds.setAdapter(nativeAdAdapter);


    }

    @Override
    public void onDestroy() {
        databaseReference.removeEventListener(childEventListener);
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
