/*
 * Builds the dialog that writes an option file's specification document as text or HTML, and
 * writes the document when OK is pressed. COkEH passes the trimmed path to writeDocument, which
 * opens a writer and has createSections pick the sections for the machine type. It then writes a
 * header, and for HTML the link index, before processSections has every section write itself in
 * list order. The sections reach the address register and the lathe type through package-level
 * static getters, so one value is shared by every dialog. A failed write keeps the dialog open
 * behind an error box; success or Cancel disposes it.
 */
package com.zalmezo.library.postprocessor;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

/**
 * Dialog that writes the specification document of an option file. The user picks the format
 * (text or HTML) and the output file; OK opens the file, constructs each section with (format,
 * option file, writer) and has it write itself, in the order of the option file generator's
 * toolbar and for the sections that apply to the option file's machine type.
 * <p>
 * The sections read the address register and the lathe type through the statics below.
 */
public class CPostprocessor extends JDialog
{
    /**
     * Class name, link key and link text of each section that opens a main heading in the HTML
     * document, in document order. The index at the top of the HTML document links to them.
     */
    private static final String[][] INDEX = {
        { "CGeneralSection",  "General",        "General Information"   },
        { "CSpecLathe",       "MachineConfig",  "Machine Configuration" },
        { "CWireEDM",         "MachineConfig",  "Machine Configuration" },
        { "CPrimRotaryAxis",  "MachineConfig",  "Machine Configuration" },
        { "CMillTurn",        "MillTurn",       "Mill-Turn"             },
        { "CRightAngle",      "RightAngle",     "Right Angle Head"      },
        { "CMCDFileFormat",   "MCDFileFormat",  "MCD File Format"       },
        { "CListFileFmt",     "FileFormat",     "File Formats"          },
        { "CStartEnd",        "StartEnd",       "Start / End"           },
        { "CLinearMotion",    "LinearMotion",   "Linear Motion"         },
        { "CRapidMotion",     "RapidMotion",    "Rapid Motion"          },
        { "CCircularMotion",  "CircularMotion", "Circular Motion"       },
        { "CCycleMotion",     "CycleMotion",    "Cycle Motion"          },
        { "CCurveFitting",    "CurveFitting",   "Curve Fitting"         },
        { "CPrepCodes",       "PrepCodes",      "Prep Codes"            },
        { "CAuxCodes",        "AuxCodes",       "Aux Codes"             },
        { "CCutterComp",      "CutterComp",     "Cutter Comp"           },
        { "CCoolantCodes",    "CoolantCodes",   "Coolant Codes"         },
        { "CFeedrate",        "Feedrate",       "Feedrate"              },
        { "CFixtureOffset",   "FixtureOffset",  "Fixture Offset"        },
        { "CToolChangeSeq",   "ToolChange",     "Tool Change Seq"       },
        { "CSpindleCodes",    "SpindleCodes",   "Spindle Codes"         },
        { "CDwellParams",     "DwellParams",    "Dwell Parameters"      },
        { "CThreadFmt",       "ThreadFmt",      "Thread Format"         },
        { "CTurretIndex",     "TurretIndex",    "Turret Index"          },
        { "COperatorMsg",     "OperatorMsg",    "Operator Messages"     },
        { "CFILFile",         "FILFile",        "FIL File"              } };

    /**
     * Used for the default path and for the extension swap in CFormatEH, so both must match the
     * suffixes a path ends with: for example ".txt" to ".htm" replaces exactly four characters.
     */
    private static final String TEXT_EXT = ".txt";
    private static final String HTML_EXT = ".htm";

    /**
     * The address items handed to the last dialog; the sections look addresses up by ID here.
     */
    private static ArrayList sRegister;

    /**
     * Lathe axes type 1 to 6, set by CGeneralSection while it writes a lathe document.
     */
    private static int sLatheType;

    /**
     * Both radio buttons live in formatGrp; COkEH treats any state other than HTML selected as
     * text.
     */
    CButtonGroupWidget formatGrp = new CButtonGroupWidget();
    CRadioButtonWidget textRadBut = new CRadioButtonWidget();
    CRadioButtonWidget htmlRadBut = new CRadioButtonWidget();
    CLabelWidget pathLbl = new CLabelWidget();
    CTextFieldWidget pathTxtField = new CTextFieldWidget();
    CButtonWidget browseButton = new CButtonWidget();
    CLabelWidget authorLbl = new CLabelWidget();
    CTextFieldWidget authorTxtField = new CTextFieldWidget();
    CLabelWidget companyLbl = new CLabelWidget();
    CTextFieldWidget companyTxtField = new CTextFieldWidget();
    CLabelWidget phoneLbl = new CLabelWidget();
    CTextFieldWidget phoneTxtField = new CTextFieldWidget();
    CButtonWidget okButton = new CButtonWidget();
    CButtonWidget cancelButton = new CButtonWidget();
    /**
     * Created in jbInit and used only as the border of the format group.
     */
    TitledBorder titledBorder1;

    /**
     * Parent window for the file chooser and for the error message box.
     */
    private JFrame itsFrame;
    private CBaseOptFile itsOptFile;

    /**
     * The register is static, so building a second dialog replaces the list that sections of an
     * earlier one would read.
     */
    public CPostprocessor(JFrame theFrame, CBaseOptFile theOptFile, ArrayList theAddrList)
    {
        super(theFrame);
        itsFrame = theFrame;
        itsOptFile = theOptFile;
        sRegister = theAddrList;

        try
        {
            // A layout failure is only printed; construction goes on, and the listeners are still
            // attached below.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The document goes beside the option file unless the user picks another path.
        textRadBut.setSelected(true);
        // The extension is appended rather than substituted: an option file path P gives the
        // default P.txt.
        pathTxtField.setText(itsOptFile.getOptFilePath() + TEXT_EXT);

        formatGrp.addActionListener(new CFormatEH());
        browseButton.addActionListener(new CBrowseEH());
        okButton.addActionListener(new COkEH());
        cancelButton.addActionListener(new CCancelEH());
    }

    /**
     * Package-level so the section classes of this package can read the shared state without a
     * dialog reference.
     */
    static ArrayList getRegister()
    {
        return sRegister;
    }

    static int getLatheType()
    {
        return sLatheType;
    }

    /**
     * Takes effect for later getLatheType calls, including the one processSections makes right
     * after CSpecLathe is written.
     */
    static void setLatheType(int theType)
    {
        sLatheType = theType;
    }

    private void jbInit() throws Exception
    {
        this.setTitle("Specification Document");
        // Absolute layout: the bounds below fit this size, so changing it means moving the widgets
        // by hand.
        this.setSize(new Dimension(565, 330));
        CGeneralUtilities.centerDialog(this);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), "Document Format");

        getContentPane().setLayout(null);
        formatGrp.setBorder(BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(3, 10, 5, 5)));
        formatGrp.setBounds(new Rectangle(20, 15, 516, 60));
        // One row and two columns put Text and HTML side by side inside the titled border.
        formatGrp.setLayout(new GridLayout(1, 2));
        textRadBut.setText("Text");
        htmlRadBut.setText("HTML");
        pathLbl.setText("Output File:");
        pathLbl.setBounds(new Rectangle(20, 90, 100, 25));
        // The field spans x 120 to 436 and Browse spans x 444 to 536, which is the right edge of
        // the format group (20 + 516).
        pathTxtField.setBounds(new Rectangle(120, 90, 316, 25));
        browseButton.setText("Browse...");
        browseButton.setBounds(new Rectangle(444, 90, 92, 25));
        authorLbl.setText("Author:");
        authorLbl.setBounds(new Rectangle(20, 130, 100, 25));
        authorTxtField.setBounds(new Rectangle(120, 130, 316, 25));
        companyLbl.setText("Company:");
        companyLbl.setBounds(new Rectangle(20, 165, 100, 25));
        companyTxtField.setBounds(new Rectangle(120, 165, 316, 25));
        phoneLbl.setText("Phone:");
        phoneLbl.setBounds(new Rectangle(20, 200, 100, 25));
        phoneTxtField.setBounds(new Rectangle(120, 200, 316, 25));
        okButton.setText("OK");
        okButton.setBounds(new Rectangle(195, 250, 75, 25));
        cancelButton.setText("Cancel");
        cancelButton.setBounds(new Rectangle(280, 250, 75, 25));

        getContentPane().add(formatGrp, null);
        formatGrp.add(textRadBut, null);
        formatGrp.add(htmlRadBut, null);
        getContentPane().add(pathLbl, null);
        getContentPane().add(pathTxtField, null);
        getContentPane().add(browseButton, null);
        getContentPane().add(authorLbl, null);
        getContentPane().add(authorTxtField, null);
        getContentPane().add(companyLbl, null);
        getContentPane().add(companyTxtField, null);
        getContentPane().add(phoneLbl, null);
        getContentPane().add(phoneTxtField, null);
        getContentPane().add(okButton, null);
        getContentPane().add(cancelButton, null);
    }

    /**
     * The sections of the document for the option file's machine type, in writing order. The
     * sub-sections of a lathe's machine configuration depend on the lathe type, known only once
     * the general section is written, and are added by processSections.
     */
    private ArrayList createSections(int theFmt, PrintWriter theWriter)
    {
        // The machine type decides which sections exist; the switch handles lathe and wire, and
        // the default branch covers every other type.
        int aType = itsOptFile.getType_Specific();
        ArrayList aList = new ArrayList();

        CGeneralSection aGeneral = new CGeneralSection(theFmt, itsOptFile, theWriter);
        // The author, company and phone are read from the fields when OK is pressed, not when the
        // dialog opens.
        aGeneral.setAuthor(authorTxtField.getText());
        aGeneral.setCompany(companyTxtField.getText());
        aGeneral.setPhoneNbr(phoneTxtField.getText());
        // The general section goes first because processSections relies on it having been written
        // before CSpecLathe.
        aList.add(aGeneral);

        // Machine configuration: the tabs of the machine tool type button
        switch (aType)
        {
            case CBaseSection.LATHE:
                aList.add(new CSpecLathe(theFmt, itsOptFile, theWriter));
                break;
            case CBaseSection.WIRE:
                aList.add(new CWireEDM(theFmt, itsOptFile, theWriter));
                aList.add(new CAxisSpecification(theFmt, itsOptFile, theWriter));
                aList.add(new CAxisTable(theFmt, itsOptFile, theWriter));
                aList.add(new CRepos(theFmt, itsOptFile, theWriter));
                break;
            default:
                // Mills, lasers and punches. Dual rotary machines (mill types 3 to 5) have a
                // secondary axis; the ZW axis exists when address 544 holds 'G'.
                int aMillType = itsOptFile.getIntcomValue(2089);
                // Every non-lathe, non-wire type gets a primary rotary axis section; mill types 3,
                // 4 and 5 also get the secondary one.
                aList.add(new CPrimRotaryAxis(theFmt, itsOptFile, theWriter));
                if (aMillType >= 3 && aMillType <= 5)
                    aList.add(new CSecRotaryAxis(theFmt, itsOptFile, theWriter));
                aList.add(new CAxisSpecification(theFmt, itsOptFile, theWriter));
                aList.add(new CAxisTable(theFmt, itsOptFile, theWriter));
                aList.add(new CRepos(theFmt, itsOptFile, theWriter));
                if (itsOptFile.getIntcomValue(544) == 0x47)
                    aList.add(new CAxisZW(theFmt, itsOptFile, theWriter));
                // Only lasers get a focal point section, placed between the ZW axis and the
                // transformation sections.
                if (aType == CBaseSection.LASER)
                    aList.add(new CFocalPoint(theFmt, itsOptFile, theWriter));
                aList.add(new CTransformation(theFmt, itsOptFile, theWriter));
                aList.add(new CMillTurn(theFmt, itsOptFile, theWriter));
                aList.add(new CRightAngle(theFmt, itsOptFile, theWriter));
                break;
        }

        // File formats
        aList.add(new CMCDFileFormat(theFmt, itsOptFile, theWriter));
        // The MCD, list, sequence number, simulation and HTML pack sections are written for every
        // machine type, in this order.
        aList.add(new CListFileFmt(theFmt, itsOptFile, theWriter));
        aList.add(new CSeqNbrs(theFmt, itsOptFile, theWriter));
        aList.add(new CSimFile(theFmt, itsOptFile, theWriter));
        aList.add(new CHtmlPack(theFmt, itsOptFile, theWriter));

        // Start and end of program
        aList.add(new CStartEnd(theFmt, itsOptFile, theWriter));
        aList.add(new CStartEndCodes(theFmt, itsOptFile, theWriter));
        aList.add(new CStartEndUserDef(theFmt, itsOptFile, theWriter));
        aList.add(new CStartEndProgNbr(theFmt, itsOptFile, theWriter));
        aList.add(new CStartEndMerge(theFmt, itsOptFile, theWriter));

        // Motion: wire machines have no cycles and no curve fitting
        aList.add(new CLinearMotion(theFmt, itsOptFile, theWriter));
        aList.add(new CRapidMotion(theFmt, itsOptFile, theWriter));
        aList.add(new CCircularMotion(theFmt, itsOptFile, theWriter));
        aList.add(new CCircularMotionCircCtr(theFmt, itsOptFile, theWriter));
        // A lathe skips the other-circular-motion section, so a lathe document has three circular
        // motion sections where a mill has four.
        if (aType != CBaseSection.LATHE)
            aList.add(new CCircularMotionOther(theFmt, itsOptFile, theWriter));
        if (aType != CBaseSection.WIRE)
        {
            aList.add(new CCycleMotion(theFmt, itsOptFile, theWriter));
            aList.add(new CCycleMotionPulbac(theFmt, itsOptFile, theWriter));
            aList.add(new CCurveFitting(theFmt, itsOptFile, theWriter));
        }

        // Machine codes: tool change is for mills, thread format and turret index for lathes,
        // and wire machines have no fixture offsets and no spindle
        aList.add(new CPrepCodes(theFmt, itsOptFile, theWriter));
        aList.add(new CAuxCodes(theFmt, itsOptFile, theWriter));
        // Clamping and cutter comp codes are left out for lathes; cutter comp itself is written
        // for every type.
        if (aType != CBaseSection.LATHE)
            aList.add(new CClamping(theFmt, itsOptFile, theWriter));
        aList.add(new CCutterComp(theFmt, itsOptFile, theWriter));
        if (aType != CBaseSection.LATHE)
            aList.add(new CCutterComp_Codes(theFmt, itsOptFile, theWriter));
        aList.add(new CCoolantCodes(theFmt, itsOptFile, theWriter));
        aList.add(new CFeedrate(theFmt, itsOptFile, theWriter));
        // All three feedrate modes are listed for every machine type, right after the general
        // feedrate section.
        aList.add(new CFeedrateUPM(theFmt, itsOptFile, theWriter));
        aList.add(new CFeedrateUPR(theFmt, itsOptFile, theWriter));
        aList.add(new CFeedrateInv(theFmt, itsOptFile, theWriter));
        if (aType != CBaseSection.WIRE)
            aList.add(new CFixtureOffset(theFmt, itsOptFile, theWriter));
        if (aType != CBaseSection.LATHE && aType != CBaseSection.WIRE)
            aList.add(new CToolChangeSeq(theFmt, itsOptFile, theWriter));
        if (aType != CBaseSection.WIRE)
        {
            aList.add(new CSpindleCodes(theFmt, itsOptFile, theWriter));
            aList.add(new CSpindleCodesDirect(theFmt, itsOptFile, theWriter));
            aList.add(new CSpindleCodesRange(theFmt, itsOptFile, theWriter));
        }
        aList.add(new CDwellParams(theFmt, itsOptFile, theWriter));
        // As a worked case, a lathe list ends with dwell, thread format, turret index, operator
        // messages and FIL file, while a wire list goes from dwell straight to operator messages.
        if (aType == CBaseSection.LATHE)
        {
            aList.add(new CThreadFmt(theFmt, itsOptFile, theWriter));
            aList.add(new CTurretIndex(theFmt, itsOptFile, theWriter));
        }

        aList.add(new COperatorMsg(theFmt, itsOptFile, theWriter));
        aList.add(new CFILFile(theFmt, itsOptFile, theWriter));

        // Constructing a section here only binds it to the format, option file and writer; the
        // text is produced in processSections.
        return aList;
    }

    /**
     * Has each section write itself. After a lathe's specifications come the turret distances
     * (dual turrets on the same slide, lathe types 3 and 5) or the merging options (separate
     * slides, types 4 and 6).
     */
    private void processSections(ArrayList theSections, int theFmt, PrintWriter theWriter)
    {
        for (int i = 0; i < theSections.size(); i++)
        {
            // Every element of the list must be a CBaseSection, or this cast throws
            // ClassCastException and the file is left partly written.
            CBaseSection aSection = (CBaseSection) theSections.get(i);
            aSection.processSection();

            // The extra lathe sections come straight after the specifications, so they land inside
            // the machine configuration part.
            if (aSection instanceof CSpecLathe)
            {
                // Lathe types 1 and 2 match no case and get neither extra section.
                switch (getLatheType())
                {
                    case CBaseSection.LATHETYPE3:
                    case CBaseSection.LATHETYPE5:
                        new CTurretDist(theFmt, itsOptFile, theWriter).processSection();
                        break;
                    case CBaseSection.LATHETYPE4:
                    case CBaseSection.LATHETYPE6:
                        new CMerging(theFmt, itsOptFile, theWriter).processSection();
                        break;
                }
            }
        }
    }

    /**
     * Writes the whole document to theFile in the given format.
     */
    private void writeDocument(int theFmt, File theFile) throws IOException
    {
        // If the file cannot be opened, FileWriter throws here, before the try, and nothing else
        // runs.
        PrintWriter aWriter = new PrintWriter(new FileWriter(theFile));
        String aTitle = "SPECIFICATION DOCUMENT: " + itsOptFile.getOptFileName();

        try
        {
            // The list is built first because the HTML index needs to know which sections will
            // follow.
            ArrayList aSections = createSections(theFmt, aWriter);

            if (theFmt == CBaseSection.HTML)
            {
                aWriter.println("<html>");
                aWriter.println("<head>");
                aWriter.println("<title>" + aTitle + "</title>");
                aWriter.println("</head>");
                aWriter.println("<body>");
                // The heading carries the id "Top", which sections can link back to.
                aWriter.println("<h2 id=\"Top\">" + aTitle + "</h2>");
                aWriter.println(itsOptFile.getOptFileDescription() + "<br>");
                aWriter.println(itsOptFile.getOptFilePath());
                writeIndex(aSections, aWriter);
                processSections(aSections, theFmt, aWriter);
                aWriter.println("</body>");
                aWriter.println("</html>");
            }
            else
            {
                aWriter.println(aTitle);
                aWriter.println(itsOptFile.getOptFileDescription());
                aWriter.println(itsOptFile.getOptFilePath());
                // The text format has no index; it goes straight from the three header lines to
                // the sections.
                processSections(aSections, theFmt, aWriter);
            }
        }
        finally
        {
            // Closing in finally releases the file even when a section throws an unchecked
            // exception.
            aWriter.close();
        }

        // PrintWriter hides write failures behind its error flag, so the flag is turned into an
        // IOException with the path, which COkEH shows to the user.
        if (aWriter.checkError())
            throw new IOException(theFile.getPath());
    }

    /**
     * Writes the HTML links to the main headings of the document.
     */
    private void writeIndex(ArrayList theSections, PrintWriter theWriter)
    {
        theWriter.println("<ul>");
        for (int i = 0; i < theSections.size(); i++)
        {
            // Matching is by simple class name, so renaming a section class silently drops its
            // index entry.
            String aName = theSections.get(i).getClass().getSimpleName();
            for (int j = 0; j < INDEX.length; j++)
            {
                // Each class name appears once in INDEX, so a section yields at most one link.
                // Only one of CSpecLathe, CWireEDM and CPrimRotaryAxis is ever in the list, so
                // there is one Machine Configuration link. Sections missing from INDEX, such as
                // CAxisTable or the lathe extras, get none.
                if (INDEX[j][0].equals(aName))
                    theWriter.println("<li><a href=\"#" + INDEX[j][1] + "\">" + INDEX[j][2] + "</a></li>");
            }
        }
        theWriter.println("</ul>");
    }

    /**
     * Switching the format switches the extension of a path that has the other one.
     */
    class CFormatEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            String aPath = pathTxtField.getText();
            // Reads the new selection: after choosing HTML, a path ending in ".txt" becomes
            // ".htm", so "a/b.txt" gives "a/b.htm".
            String aOld = htmlRadBut.isSelected() ? TEXT_EXT : HTML_EXT;
            String aNew = htmlRadBut.isSelected() ? HTML_EXT : TEXT_EXT;

            // A path with any other ending, such as a typed ".doc", is left as it is.
            if (aPath.endsWith(aOld))
                pathTxtField.setText(aPath.substring(0, aPath.length() - aOld.length()) + aNew);
        }
    }

    class CBrowseEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The chooser opens in the directory of the current path and preselects that file.
            CFileChooser aChooser = new CFileChooser(new File(pathTxtField.getText()).getParentFile());
            aChooser.setFrame(itsFrame);
            aChooser.setMultiSelectionEnabled(false);
            aChooser.setDialogTitle("Specification Document");
            aChooser.setSelectedFile(new File(pathTxtField.getText()));
            // 0 means the user approved a selection
            if (aChooser.showSaveDialog(itsFrame) == 0)
                pathTxtField.setText(aChooser.getSelectedFile().getAbsolutePath());
        }
    }

    class COkEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            String aPath = pathTxtField.getText().trim();

            // An empty or blank path only beeps; the dialog stays open and nothing is written.
            if (aPath.length() == 0)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            int aFmt = htmlRadBut.isSelected() ? CBaseSection.HTML : CBaseSection.TEXT;
            try
            {
                // The trimmed path is used, so spaces around the typed path never reach the file
                // name.
                writeDocument(aFmt, new File(aPath));
            }
            catch (IOException ioe)
            {
                // On failure the dialog stays open so the user can change the path and press OK
                // again.
                CMessageBox.errorMessage(itsFrame, "Cannot write the document " + aPath, "Specification Document");
                return;
            }

            // The dialog is hidden and disposed only after the whole document has been written.
            setVisible(false);
            dispose();
        }
    }

    class CCancelEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            setVisible(false);
            dispose();
        }
    }
}
