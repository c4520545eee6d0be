/*
 * Drives the config table editor against the live /unc/camsys/config.tbl and the machine list
 * against a copy in a temp folder. The config test saves the bytes of config.tbl and config.bck
 * first and puts them back in finally, because a save writes both files. The machine test points
 * UNC$MACHINES at a temp file through CimProBench.configCopy, works CPickMachine and CAddMachine
 * through their modal dialogs, then checks the file, the frame's directory and a fresh read.
 * CimProBench.resetConfig runs after each test to put the bench's config back.
 */
package com.zalmezo.cimpro;

import static com.zalmezo.cimpro.CimProBench.get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmezo.library.config_tbl.CConfigItem;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.config_tbl.CItemEditor;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.ListModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Utilities/Applications dialogs: the config table editor and the machine list. */
class CimProSetupTest
{
  @TempDir
  Path itsDir;

  @AfterEach
  void resetConfig()
  {
    CimProBench.resetConfig();
  }

  @Test
  void theConfigTableEditorSavesItsEditsWithABackup() throws Exception
  {
    // CConfigTblFile reads and writes the fixed /unc/camsys/config.tbl: put it back afterwards
    Path aTbl = Paths.get(CConfigTblFile.UNIX_PATH);
    // The save writes this backup of the table as it was before the edit.
    Path aBck = Paths.get("/unc/camsys/config.bck");
    byte[] aOriginal = Files.readAllBytes(aTbl);
    // null records that there was no backup, so finally deletes the new one instead of writing one
    // back.
    byte[] aOldBck = Files.exists(aBck) ? Files.readAllBytes(aBck) : null;
    try
    {
      CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
      CPropertyItem aProps = new CPropertyItem();
      CEditConfigTbl aDialog = new CEditConfigTbl(aFrame, aProps);
      // The system field starts from UNC$SYSTEM as read from the table, "" if it is absent.
      assertEquals(new CConfigTblFile(null).getConfigItemValue("UNC$SYSTEM", ""), aDialog.systemTxtField.getText());

      // the secondary tab: pick SLEEP, type a new value
      CConfigItem aSleep = null;
      // Items are found by their display text.
      for (int i = 0; i < aDialog.keyCombo.getItemCount(); i++)
        if (aDialog.keyCombo.getItemAt(i).toString().equals("SLEEP"))
          aSleep = (CConfigItem) aDialog.keyCombo.getItemAt(i);
      // A final copy, so the lambda below may use it.
      CConfigItem aItem = aSleep;
      CimProBench.edt(() -> {
        aDialog.keyCombo.setSelectedItem(aItem);
        aDialog.valueTxtField.setText("750");
        aDialog.normalRadBut.setSelected(true);
      });
      // a setting editor opened and cancelled afterwards keeps the edit above for the save
      Thread aEdit = CimProBench.click(aDialog.editSystemButton::doClick);
      CimProBench.shown(JDialog.class, aWindow -> aWindow.getContentPane().getComponent(0) instanceof JOptionPane)
                 .dispose(); // the caution message
      JDialog aEditor = CimProBench.shown(CItemEditor.class);
      CimProBench.edt(((AbstractButton) get(aEditor, "cancelButton"))::doClick);
      aEdit.join(5000);
      // OK saves the table, writing config.bck first.
      CimProBench.edt(aDialog.okButton::doClick);

      // The backup holds the original table, compared without trailing whitespace.
      assertEquals(new String(aOriginal).replaceAll("\\s+$", ""), new String(Files.readAllBytes(aBck)).replaceAll("\\s+$", ""));
      assertEquals("750", new CConfigTblFile(null).getConfigItemValue("SLEEP", ""));
      assertEquals(1, aProps.getDefaultFilter());
    }
    finally
    {
      // Runs even when an assertion fails, so later runs read the original table.
      Files.write(aTbl, aOriginal);
      if (aOldBck == null)
        Files.deleteIfExists(aBck);
      else
        Files.write(aBck, aOldBck);
    }
  }

  @Test
  void machinesAreAddedDeletedAndReReadAndThePickSetsTheDirectory() throws Exception
  {
    // the machine list of a copied config table (UNC$MACHINES) in a temp folder
    Path aMachines = Files.createDirectory(itsDir.resolve("machines"));
    // The first line is a header that the dialog does not list; OLD is the only entry shown.
    Files.write(aMachines.resolve("machine_list.txt"), List.of("MACHINE_NAME = MACHINE_PATH", "OLD = /nowhere/"));
    CCimProFrame aFrame = CimProBench.frame(itsDir.toFile());
    // The config is switched after the frame exists; the pick dialog reads UNC$MACHINES when it
    // opens.
    CimProBench.configCopy(itsDir, "UNC$MACHINES = " + aMachines + File.separator);
    Path aMill = Files.createDirectory(itsDir.resolve("mill2"));

    Thread aPick = CimProBench.click(aFrame::machineListEH);
    CPickMachine aDialog = CimProBench.shown(CPickMachine.class);
    assertEquals(List.of("OLD = /nowhere/"), entries(aDialog.machineList.getModel()));

    Thread aAddClick = CimProBench.click(aDialog.addButton::doClick);
    CAddMachine aAdd = CimProBench.shown(CAddMachine.class);
    CimProBench.edt(() -> {
      aAdd.nameTxtField.setText("MILL2");
      // setText fires no key events, so the release that typing would send is dispatched by hand.
      aAdd.nameTxtField.dispatchEvent(new KeyEvent(aAdd.nameTxtField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_2, '2'));
      aAdd.pathTxtField.setText(aMill + File.separator);
      aAdd.okButton.doClick();
    });
    aAddClick.join(5000);

    CimProBench.edt(() -> {
      aDialog.machineList.setSelectedIndex(0);
      // Index 0 is OLD here, so the delete removes it and index 0 then holds MILL2.
      aDialog.deleteButton.setEnabled(true);
      aDialog.deleteButton.doClick();
      aDialog.machineList.setSelectedIndex(0);
      // The click on MILL2 is the pick that sets the directory, as the assertions below show.
      aDialog.machineList.dispatchEvent(new MouseEvent(aDialog.machineList, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
      aDialog.okButton.doClick();
    });
    aPick.join(5000);
    // The thread is done only once the modal pick dialog has closed.
    assertFalse(aPick.isAlive());

    String aEntry = "MILL2 = " + aMill + File.separator;
    // The header stays, OLD is gone and MILL2 is appended with its trailing separator.
    assertEquals(List.of("MACHINE_NAME = MACHINE_PATH", aEntry), Files.readAllLines(aMachines.resolve("machine_list.txt")));
    // the pick sets the directory of the file to process
    assertEquals(aMill + File.separator, ((CFileToProcess) get(aFrame, "itsFileToProcess")).getDirectory());
    assertEquals(aMill + File.separator, aFrame.directoryTxtField.getText());
    // the list is read again the next time
    assertEquals(List.of(aEntry), entries(new CPickMachine(aFrame, false).machineList.getModel()));
  }

  /**
   * Each element's toString, in list order, as an unmodifiable list.
   */
  static List<String> entries(ListModel theModel)
  {
    String[] aItems = new String[theModel.getSize()];
    for (int i = 0; i < aItems.length; i++)
      aItems[i] = theModel.getElementAt(i).toString();
    return List.of(aItems);
  }
}
