/*
 * Shows restore-purchase help text in English and Spanish and turns a tap on either line into an
 * "email" menu event. onCreateView binds both text views and sets their HTML text.
 * onActivityCreated, which runs after onCreateView, attaches the listeners once the fields are
 * set.
 */
package fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.root.moko.R;

import models.MenuEventModel;

import org.greenrobot.eventbus.EventBus;

import views.DrMokouTextView;

public class RestorePurchaseHelpFragment extends TitledFragment{

	DrMokouTextView txtHelp, txtHelpSpanish;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_restore_purchase_help, container, false);

		txtHelp = view.findViewById(R.id.txt_restore_purchase_help_link);
		txtHelpSpanish = view.findViewById(R.id.txt_restore_purchase_help_link_spanish);
		// Html.fromHtml turns the u tags into an underline span, which marks the tappable phrase.
		txtHelp.setText(Html.fromHtml("If you need any more help please <u>contact us here</u> and include the email address associated with your purchase"));
		txtHelpSpanish.setText(Html.fromHtml("Si necesita más ayuda, póngase en contacto con nosotros aquí <u>mailto</u> e incluya la dirección de correo electrónico asociada con su compra."));

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		txtHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both lines post the same MenuEventModel, with 0 and "email", on the default
				// EventBus, and whichever subscriber is registered for that type handles it.
				// Nothing else is done here.
				EventBus.getDefault().post(new MenuEventModel(0, "email"));
			}
		});
		txtHelpSpanish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new MenuEventModel(0, "email"));
			}
		});
	}

	@Override
	public String getFragmentTitle() {
		// Fixed English title for this screen.
		return "Restore Purchase Help";
	}

}
