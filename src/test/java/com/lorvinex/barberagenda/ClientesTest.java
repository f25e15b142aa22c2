/*
 * Drives the client screens through the navigation drawer under Robolectric, seeding and checking
 * rows directly through a BancoController. Each test opens the Clientes list with clients(), then
 * acts on it through the floating button or a row's context menu. It then checks rows from
 * consCliente or the shown text, dialogs and toasts. Rows inserted through banco appear only after
 * clients() runs again, because the list is built when the screen opens.
 */
package com.lorvinex.barberagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClientesTest {

    /**
     * Uses the same application context as the activities, so rows written here are the ones the
     * screens read. The first test relies on a test starting with no clients.
     */
    private final BancoController banco = new BancoController(App.context());

    /** The app with its drawer's Clientes item chosen. */
    private NavigationMain clients() {
        NavigationMain main = App.start();
        App.choose(main, R.id.nav_clientes);
        return main;
    }

    private ListView list(NavigationMain main) {
        return main.findViewById(R.id.listViewCli);
    }

    @Test
    public void listShowsClientsByNameOrAPlaceholder() {
        NavigationMain main = clients();
        // With no clients, the adapter holds one String placeholder instead of Clientes objects,
        // and the ListView is disabled so that row can't be tapped or long-pressed.
        assertEquals("Nenhum cliente cadastrado", list(main).getAdapter().getItem(0));
        assertFalse(list(main).isEnabled());

        banco.insereCliente("Zeca", "", "", "");
        banco.insereCliente("Ana", "", "", "");
        // Reopens the screen so the adapter is rebuilt from the two new rows.
        main = clients();
        assertEquals(2, list(main).getCount());
        // Rows are sorted by name: Zeca was inserted first but Ana is item 0.
        assertEquals("Ana", ((Clientes) list(main).getAdapter().getItem(0)).getNOMECLIENTE());
        assertEquals("Zeca", ((Clientes) list(main).getAdapter().getItem(1)).getNOMECLIENTE());
        // Both rows are drawn; the id asked for is the chosen row's, not the last drawn one's.
        AdapterClientes adapter = (AdapterClientes) list(main).getAdapter();
        // Ids follow insertion order, so Zeca has 1 and Ana has 2; row 0 (Ana) must give 2 and row
        // 1 (Zeca) must give 1.
        assertEquals(2, adapter.getId(0));
        assertEquals(1, adapter.getId(1));
    }

    @Test
    public void addSavesClientsAndRefusesAnEmptyName() {
        NavigationMain main = clients();
        main.findViewById(R.id.fabCliente).performClick();
        AddCliente add = App.next(main, AddCliente.class);

        // Saving with an empty name shows an alert and writes nothing.
        App.tap(add, "Salvar");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("O nome do cliente deve ser preenchido", shadowOf(dialog).getMessage().toString());
        assertTrue(banco.consCliente().isEmpty());
        // Dismissing the alert leaves the form open for the second attempt.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ((EditText) add.findViewById(R.id.edtNomeCliente)).setText(" Bia ");
        ((EditText) add.findViewById(R.id.edtFoneCliente)).setText("11 99999-0000");
        App.tap(add, "Salvar");
        assertEquals("Cliente cadastrado com sucesso", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the form, so the next add needs a new click on the button.
        assertTrue(add.isFinishing());

        main.findViewById(R.id.fabCliente).performClick();
        add = App.next(main, AddCliente.class);
        ((EditText) add.findViewById(R.id.edtNomeCliente)).setText("Ana");
        App.tap(add, "Salvar");

        List<Clientes> saved = banco.consCliente();
        assertEquals(2, saved.size());
        // " Bia " is stored trimmed. Bia is index 1 because consCliente sorts by name and Ana
        // comes first, even though Bia was saved first.
        assertEquals("Bia", saved.get(1).getNOMECLIENTE());
        assertEquals("11 99999-0000", saved.get(1).getTELCLI());
        // A field left blank is stored as an empty string, not null.
        assertEquals("", saved.get(1).getENDERECOCLI());
    }

    @Test
    public void editSavesTheChangedClient() {
        banco.insereCliente("Ana", "Rua A, 1", "1111", "");
        NavigationMain main = clients();
        // App.menu opens row 0's context menu and picks the item whose title is the given string
        // resource.
        App.menu(list(main), 0, R.string.editar);
        EditCliente edit = App.next(main, EditCliente.class);
        // The form opens already filled from the stored row.
        assertEquals("Rua A, 1", App.text(edit, R.id.edtEnderecoCliente));

        ((EditText) edit.findViewById(R.id.edtFoneCliente)).setText("2222");
        ((EditText) edit.findViewById(R.id.edtObservacaoCliente)).setText("Prefere tesoura");
        App.tap(edit, "Salvar");

        Clientes client = banco.consCliente().get(0);
        // The name was not touched, so it is kept while the phone and notes change.
        assertEquals("Ana", client.getNOMECLIENTE());
        assertEquals("2222", client.getTELCLI());
        assertEquals("Prefere tesoura", client.getOBSERVACAOCLI());
        assertEquals("Cliente alterado com sucesso", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesTheClient() {
        banco.insereCliente("Ana", "", "", "");
        NavigationMain main = clients();
        App.menu(list(main), 0, R.string.deletar);

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tem certeza que deseja excluir este cliente?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the delete and the list refresh queued on the main looper. The list falls back to
        // the placeholder without reopening the screen.
        App.idle();

        assertTrue(banco.consCliente().isEmpty());
        assertEquals("Nenhum cliente cadastrado", list(main).getAdapter().getItem(0));
    }

    @Test
    public void detailsShowTheClientWithPlaceholdersForWhatIsMissing() {
        banco.insereCliente("Ana", "", "1111", "");
        NavigationMain main = clients();
        App.menu(list(main), 0, R.string.detalhes);
        DetalhesCliente details = App.next(main, DetalhesCliente.class);

        assertEquals("Ana", App.text(details, R.id.txtClienteNome));
        // Empty address and notes are shown as placeholder sentences, while the filled phone is
        // shown as stored.
        assertEquals("Nenhum endereço informado", App.text(details, R.id.txtEndCli));
        assertEquals("1111", App.text(details, R.id.txtFoneCli));
        assertEquals("Nenhuma observação", App.text(details, R.id.txtObsCli));
    }
}
