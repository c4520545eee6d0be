package com.zalmezo.optfilegen;

import com.zalmezo.library.optionfiles.CBaseOptFile;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CShape;

import java.awt.Color;

import javax.swing.SwingConstants;

/**
 * Option-file panel for PLABELs 21 to 30, the third of the ten PLABEL tabs that
 * CPanel_Plabel3G.setTabs lists; CPanel_Plabel6G to CPanel_Plabel12G cover 31-40 ... 91-100 the
 * same way. Plabel3G keeps PLABELs 1-10 in intcom 1831-1840 and Plabel4G 11-20 in 1841-1850, but
 * no file says what PLABELs 21-100 are or where the option file keeps them, so these panels show
 * the PLABEL numbers of their tab and read or write no value.
 */
public class CPanel_Plabel5G extends CPanel_Base
{
	private final String itsPanelKey;
	private final String itsPanelTitle;
	private final int itsFirstPlabel;

	CLabelWidget plabelLbl = new CLabelWidget();
	CShape line1 = new CShape();
	CLabelWidget[] lbls = new CLabelWidget[10];

	public CPanel_Plabel5G(COptionFileGenFrame theFrame, COptFileDocument theOwner)
	{
		this(theFrame, theOwner, "Plabel5G", 21);
	}

	/**
	 * @param theKey the panel key, "Plabel5G" ... "Plabel12G"
	 * @param theFirstPlabel the first PLABEL of the tab: 21, 31 ... 91
	 */
	protected CPanel_Plabel5G(COptionFileGenFrame theFrame, COptFileDocument theOwner, String theKey, int theFirstPlabel)
	{
		super(theOwner, theFrame);
		itsPanelKey = theKey;
		itsFirstPlabel = theFirstPlabel;
		itsPanelTitle = theFirstPlabel + "-" + (theFirstPlabel + 9);
		jbInit();
	}

	@Override
	protected void cancelPanelDataUpdates()
	{
	}

	@Override
	protected void getPanelData()
	{
	}

	@Override
	public String getPanelKey()
	{
		return itsPanelKey;
	}

	@Override
	public String getPanelTitle()
	{
		return itsPanelTitle;
	}

	@Override
	protected void initializePanel(CBaseOptFile theOptFile)
	{
		itsOptFile = theOptFile;
		itsMachType_Gen = itsOptFile.getType_Specific();
	}

	/**
	 * Same layout as Plabel3G and Plabel4G: the PLABEL heading, its underline and one row every 30
	 * px from y = 55.
	 */
	private void jbInit()
	{
		setLayout(null);
		plabelLbl.setText("PLABEL");
		add(plabelLbl);
		plabelLbl.setBounds(5, 20, 60, 24);
		add(line1);
		line1.setBackground(Color.black);
		line1.setBounds(2, 46, 50, 2);
		for (int i = 0; i < lbls.length; i++)
		{
			lbls[i] = new CLabelWidget();
			lbls[i].setHorizontalAlignment(SwingConstants.CENTER);
			lbls[i].setText(String.valueOf(itsFirstPlabel + i));
			add(lbls[i]);
			lbls[i].setBounds(10, 55 + 30 * i, 30, 24);
		}
	}

	@Override
	protected void savePanelData()
	{
	}

	@Override
	protected void setVariablesToNull()
	{
	}

	/**
	 * As in Plabel3G and Plabel4G: machine type 1 uses the "CPanel_" + key help page, every other
	 * type the "b" page.
	 */
	@Override
	protected void setupPanelHelp(COptionFileGenFrame theFrame)
	{
		if (itsMachType_Gen == 1)
			itsFrame.addHelpForPanel(this, "CPanel_" + itsPanelKey);
		else
			itsFrame.addHelpForPanel(this, "CPanel_" + itsPanelKey + "b");
	}

	@Override
	protected void turnOffCalc(boolean theVal)
	{
	}
}
