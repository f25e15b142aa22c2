/*
 * Builds the ad-removal purchase screen: it inflates the layout, creates a Billing helper tied to
 * the host activity, and wires the button to start a purchase. A purchase flag that Billing reads
 * from saved preferences decides, once at view creation, whether the buy button or the purchased
 * status is shown. When the fragment is destroyed, the billing client's connection is ended if a
 * client exists.
 */
package com.lorvinex.barberagenda.ui.anuncios;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinex.barberagenda.Billing;
import com.lorvinex.barberagenda.R;

public class AnunciosFragment extends Fragment {

    private AnunciosViewModel anunciosViewModel;
    private Billing bl;
    private Activity act;
    private View root;
    TextView purchaseStatus;
    Button purchaseButton;
    private boolean retornoAds;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        anunciosViewModel =
                new ViewModelProvider(this).get(AnunciosViewModel.class);
        root = inflater.inflate(R.layout.fragment_anuncios, container, false);

        purchaseStatus = root.findViewById(R.id.txtAnuncioRemovido);
        purchaseButton = root.findViewById(R.id.btn_anuncio);

        act = getActivity();

        bl = new Billing();
        // Billing is set up with the host activity before its stored purchase flag is read or a
        // purchase can be started from the button.
        bl.onCreate(act);
        purchaseButton.setOnClickListener(this::realizarCompra);

        // Verificar se há compra válida salva nas SharedPreferences
        boolean isPurchaseValid = bl.getPurchaseValueFromPref();
        if (isPurchaseValid) {
            // Se a compra for válida, esconder o botão de compra e mostrar o status da compra
            purchaseButton.setVisibility(View.GONE);
            // Only the text is set in this branch, so the status view keeps whatever visibility
            // the layout gives it.
            purchaseStatus.setText(R.string.compraRealizada);
        } else {
            // Se não houver compra válida, mostrar o botão de compra e esconder o status da compra
            purchaseButton.setVisibility(View.VISIBLE);
            purchaseStatus.setVisibility(View.GONE);
        }

        // The observer is empty, so the view model's text never reaches this screen.
        anunciosViewModel.getText().observe(getViewLifecycleOwner(), s -> {});
        return root;
    }


    public void realizarCompra(View view){
        bl.initiatePurchase();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // billingClient may still be null, and the check skips endConnection in that case.
        if (bl.billingClient != null) {
            bl.billingClient.endConnection();
        }
    }
}
