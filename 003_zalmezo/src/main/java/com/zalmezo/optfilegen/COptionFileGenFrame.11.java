package com.zalmezo.optfilegen;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.IMailSender;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CToggleButtonWidget;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.border.EmptyBorder;

// Main frame of the option file generator. The inner listener classes expand and collapse
// the toolbar button groups (advanced, codes and motion) and adjust the size of their sub-buttons.
public class COptionFileGenFrame
  extends JFrame
  implements IMailSender, IHelpOwner

{
  CToggleButtonWidget advancedButton;
  CButtonGroupWidget advancedPanel;
  CToggleButtonWidget auxMCodesButton;
  CToggleButtonWidget circularCodesButton;
  CToggleButtonWidget codesButton;
  CButtonGroupWidget codesPanel;
  CToggleButtonWidget commonButton;
  CToggleButtonWidget coolantCodesButton;
  CToggleButtonWidget curveFitButton;
  CToggleButtonWidget cutterCompButton;
  CToggleButtonWidget dwellParamsButton;
  EmptyBorder emptyBorder1;
  CToggleButtonWidget feedratesButton;
  CToggleButtonWidget filEditorButton;
  CToggleButtonWidget fixtureOffsetsButton;
  CToggleButtonWidget generalMotionButton;
  private boolean itsAdvancedStateChanged;
  private boolean itsCodesStateChanged;
  private Dimension itsInvisButtonSize;
  private int itsMachType;
  private boolean itsMotionStateChanged;
  private Dimension itsSubGrpButtonSize;
  CToggleButtonWidget linearMotionButton;
  CToggleButtonWidget motionButton;
  CToggleButtonWidget motionCyclesButton;
  CButtonGroupWidget motionPanel;
  CButtonGroupWidget optFileToolbarButtonGrp;
  CToggleButtonWidget plabelsButton;
  CToggleButtonWidget prepGCodesButton;
  CToggleButtonWidget rapidMotionsButton;
  CToggleButtonWidget searchButton;
  CToggleButtonWidget spindleCodesButton;
  CToggleButtonWidget textEditorButton;
  CToggleButtonWidget threadFormatButton;
  CToggleButtonWidget toolChangeButton;
  CToggleButtonWidget turretIndexButton;

  /**
   * Listener for the codes button: it expands and collapses the codes sub-group and sizes its
   * sub-buttons for the machine type.
   */
  public class CCodesEH
    implements ItemListener, ActionListener

  {
    /**
     * Swing fires the item event before the action event for a toggle click, so
     * itsCodesStateChanged has already been set by itemStateChanged when this runs.
     */
    public void actionPerformed( ActionEvent e )
    {
      // A click that did not change the group's state selects its first sub-button
      if( itsCodesStateChanged )
      {
        // Cleared here so the next click is judged on its own.
        itsCodesStateChanged = false;
      }
      else
      {
        prepGCodesButton.doClick();
      }
    }


    public void itemStateChanged( ItemEvent e )
    {

      // Assume the click expanded or collapsed the group; the branch below clears this when it did
      // neither.
      itsCodesStateChanged = true;

      // A non-null border marks the codes sub-group as expanded and a null one as collapsed. Every
      // branch keeps this rule, so the border must not be changed anywhere else.
      if( codesPanel.getBorder() != null )
      {
        if( codesButton.isSelected() )
        {
          // The button was selected again while the group was already open. That counts as no
          // change, so actionPerformed clicks the first sub-button.
          itsCodesStateChanged = false;
        }
        else
        {
          // Hide the codes sub-group

          prepGCodesButton.setPreferredSize( itsInvisButtonSize );
          auxMCodesButton.setPreferredSize( itsInvisButtonSize );
          coolantCodesButton.setPreferredSize( itsInvisButtonSize );
          cutterCompButton.setPreferredSize( itsInvisButtonSize );
          feedratesButton.setPreferredSize( itsInvisButtonSize );
          fixtureOffsetsButton.setPreferredSize( itsInvisButtonSize );
          toolChangeButton.setPreferredSize( itsInvisButtonSize );
          spindleCodesButton.setPreferredSize( itsInvisButtonSize );
          dwellParamsButton.setPreferredSize( itsInvisButtonSize );
          threadFormatButton.setPreferredSize( itsInvisButtonSize );
          turretIndexButton.setPreferredSize( itsInvisButtonSize );

          // Clearing the border records the collapsed state that the next call tests.
          codesPanel.setBorder( null );
        }
      }
      else
      {
        // Setting the border records the expanded state before the sub-buttons are sized.
        codesPanel.setBorder( emptyBorder1 );
        codesPanel.add( Box.createHorizontalStrut( 20 ) );

        // Only the sub-buttons listed for the machine type get itsSubGrpButtonSize. The others
        // keep their current size, which after a collapse is itsInvisButtonSize, so they stay
        // hidden.
        switch( itsMachType )
        {

          // Type 1 shows every codes sub-button except toolChangeButton.
          case 1:
            prepGCodesButton.setMaximumSize( itsSubGrpButtonSize );
            prepGCodesButton.setPreferredSize( itsSubGrpButtonSize );
            auxMCodesButton.setMaximumSize( itsSubGrpButtonSize );
            auxMCodesButton.setPreferredSize( itsSubGrpButtonSize );
            coolantCodesButton.setMaximumSize( itsSubGrpButtonSize );
            coolantCodesButton.setPreferredSize( itsSubGrpButtonSize );
            cutterCompButton.setMaximumSize( itsSubGrpButtonSize );
            cutterCompButton.setPreferredSize( itsSubGrpButtonSize );
            feedratesButton.setMaximumSize( itsSubGrpButtonSize );
            feedratesButton.setPreferredSize( itsSubGrpButtonSize );
            fixtureOffsetsButton.setMaximumSize( itsSubGrpButtonSize );
            fixtureOffsetsButton.setPreferredSize( itsSubGrpButtonSize );
            spindleCodesButton.setMaximumSize( itsSubGrpButtonSize );
            spindleCodesButton.setPreferredSize( itsSubGrpButtonSize );
            dwellParamsButton.setMaximumSize( itsSubGrpButtonSize );
            dwellParamsButton.setPreferredSize( itsSubGrpButtonSize );
            threadFormatButton.setMaximumSize( itsSubGrpButtonSize );
            threadFormatButton.setPreferredSize( itsSubGrpButtonSize );
            turretIndexButton.setMaximumSize( itsSubGrpButtonSize );
            turretIndexButton.setPreferredSize( itsSubGrpButtonSize );
            break;

          // Type 3 shows only six sub-buttons: prep G, aux M, coolant, cutter comp, feedrates and
          // dwell.
          case 3:
            prepGCodesButton.setMaximumSize( itsSubGrpButtonSize );
            prepGCodesButton.setPreferredSize( itsSubGrpButtonSize );
            auxMCodesButton.setMaximumSize( itsSubGrpButtonSize );
            auxMCodesButton.setPreferredSize( itsSubGrpButtonSize );
            coolantCodesButton.setMaximumSize( itsSubGrpButtonSize );
            coolantCodesButton.setPreferredSize( itsSubGrpButtonSize );
            cutterCompButton.setMaximumSize( itsSubGrpButtonSize );
            cutterCompButton.setPreferredSize( itsSubGrpButtonSize );
            feedratesButton.setMaximumSize( itsSubGrpButtonSize );
            feedratesButton.setPreferredSize( itsSubGrpButtonSize );
            dwellParamsButton.setMaximumSize( itsSubGrpButtonSize );
            dwellParamsButton.setPreferredSize( itsSubGrpButtonSize );
            break;

          // Every other type shows all codes sub-buttons except threadFormatButton and
          // turretIndexButton.
          default:
            prepGCodesButton.setMaximumSize( itsSubGrpButtonSize );
            prepGCodesButton.setPreferredSize( itsSubGrpButtonSize );
            auxMCodesButton.setMaximumSize( itsSubGrpButtonSize );
            auxMCodesButton.setPreferredSize( itsSubGrpButtonSize );
            coolantCodesButton.setMaximumSize( itsSubGrpButtonSize );
            coolantCodesButton.setPreferredSize( itsSubGrpButtonSize );
            cutterCompButton.setMaximumSize( itsSubGrpButtonSize );
            cutterCompButton.setPreferredSize( itsSubGrpButtonSize );
            feedratesButton.setMaximumSize( itsSubGrpButtonSize );
            feedratesButton.setPreferredSize( itsSubGrpButtonSize );
            toolChangeButton.setMaximumSize( itsSubGrpButtonSize );
            toolChangeButton.setPreferredSize( itsSubGrpButtonSize );
            fixtureOffsetsButton.setMaximumSize( itsSubGrpButtonSize );
            fixtureOffsetsButton.setPreferredSize( itsSubGrpButtonSize );
            spindleCodesButton.setMaximumSize( itsSubGrpButtonSize );
            spindleCodesButton.setPreferredSize( itsSubGrpButtonSize );
            dwellParamsButton.setMaximumSize( itsSubGrpButtonSize );
            dwellParamsButton.setPreferredSize( itsSubGrpButtonSize );
            break;
        }
      }

      // Called after each state change so the toolbar group shows the new sizes.
      optFileToolbarButtonGrp.updateUI();


    }
  }


  /**
   * Listener for the advanced button. It works like CCodesEH, except that every machine type gets
   * the same five sub-buttons.
   */
  public class CAdvancedEH
    implements ItemListener, ActionListener

  {
    public void actionPerformed( ActionEvent e )
    {
      // A click that did not change the group's state selects filEditorButton.
      if( itsAdvancedStateChanged )
      {
        itsAdvancedStateChanged = false;
      }
      else
      {
        filEditorButton.doClick();
      }
    }


    public void itemStateChanged( ItemEvent e )
    {

      itsAdvancedStateChanged = true;

      // A non-null border means the advanced sub-group is expanded.
      if( advancedPanel.getBorder() != null )
      {
        if( advancedButton.isSelected() )
        {
          // The button was selected again while the group was open, so actionPerformed clicks the
          // first sub-button.
          itsAdvancedStateChanged = false;
        }
        else
        {
          filEditorButton.setPreferredSize( itsInvisButtonSize );
          textEditorButton.setPreferredSize( itsInvisButtonSize );
          plabelsButton.setPreferredSize( itsInvisButtonSize );
          commonButton.setPreferredSize( itsInvisButtonSize );
          searchButton.setPreferredSize( itsInvisButtonSize );
          advancedPanel.setBorder( null );
        }
      }
      else
      {
        // Setting the border records the expanded state before the sub-buttons are sized.
        advancedPanel.setBorder( emptyBorder1 );
        advancedPanel.add( Box.createHorizontalStrut( 20 ) );

        filEditorButton.setMaximumSize( itsSubGrpButtonSize );
        textEditorButton.setMaximumSize( itsSubGrpButtonSize );
        plabelsButton.setMaximumSize( itsSubGrpButtonSize );
        commonButton.setMaximumSize( itsSubGrpButtonSize );
        searchButton.setMaximumSize( itsSubGrpButtonSize );

        filEditorButton.setPreferredSize( itsSubGrpButtonSize );
        textEditorButton.setPreferredSize( itsSubGrpButtonSize );
        plabelsButton.setPreferredSize( itsSubGrpButtonSize );
        commonButton.setPreferredSize( itsSubGrpButtonSize );
        searchButton.setPreferredSize( itsSubGrpButtonSize );

      }


      optFileToolbarButtonGrp.updateUI();
    } // advancedButton.itemStateChanged
  }

  /**
   * Listener for the motion button. It works like CCodesEH for the motion sub-group.
   */
  public class CMotionEH
    implements ItemListener, ActionListener

  {
    public void actionPerformed( ActionEvent e )
    {
      // A click that did not change the group's state selects generalMotionButton.
      if( itsMotionStateChanged )
      {
        itsMotionStateChanged = false;
      }
      else
      {
        generalMotionButton.doClick();
      }
    }


    public void itemStateChanged( ItemEvent e )
    {

      itsMotionStateChanged = true;

      // A non-null border means the motion sub-group is expanded.
      if( motionPanel.getBorder() != null )
      {
        if( motionButton.isSelected() )
        {
          // The button was selected again while the group was open, so actionPerformed clicks the
          // first sub-button.
          itsMotionStateChanged = false;
        }
        else
        {

          generalMotionButton.setPreferredSize( itsInvisButtonSize );
          linearMotionButton.setPreferredSize( itsInvisButtonSize );
          rapidMotionsButton.setPreferredSize( itsInvisButtonSize );
          circularCodesButton.setPreferredSize( itsInvisButtonSize );
          motionCyclesButton.setPreferredSize( itsInvisButtonSize );
          curveFitButton.setPreferredSize( itsInvisButtonSize );

          motionPanel.setBorder( null );
        }
      }
      else
      {
        motionPanel.setBorder( emptyBorder1 );
        motionPanel.add( Box.createHorizontalStrut( 20 ) );

        // Sub-buttons not sized here keep their current size and stay hidden after a collapse.
        switch( itsMachType )
        {

          // Type 1 and the default case show all six motion sub-buttons.
          case 1:

            generalMotionButton.setMaximumSize( itsSubGrpButtonSize );
            generalMotionButton.setPreferredSize( itsSubGrpButtonSize );
            linearMotionButton.setMaximumSize( itsSubGrpButtonSize );
            linearMotionButton.setPreferredSize( itsSubGrpButtonSize );
            rapidMotionsButton.setMaximumSize( itsSubGrpButtonSize );
            rapidMotionsButton.setPreferredSize( itsSubGrpButtonSize );
            circularCodesButton.setMaximumSize( itsSubGrpButtonSize );
            circularCodesButton.setPreferredSize( itsSubGrpButtonSize );
            motionCyclesButton.setMaximumSize( itsSubGrpButtonSize );
            motionCyclesButton.setPreferredSize( itsSubGrpButtonSize );
            curveFitButton.setMaximumSize( itsSubGrpButtonSize );
            curveFitButton.setPreferredSize( itsSubGrpButtonSize );
            break;

          // Type 3 leaves out motionCyclesButton and curveFitButton.
          case 3:
            generalMotionButton.setMaximumSize( itsSubGrpButtonSize );
            generalMotionButton.setPreferredSize( itsSubGrpButtonSize );
            linearMotionButton.setMaximumSize( itsSubGrpButtonSize );
            linearMotionButton.setPreferredSize( itsSubGrpButtonSize );
            rapidMotionsButton.setMaximumSize( itsSubGrpButtonSize );
            rapidMotionsButton.setPreferredSize( itsSubGrpButtonSize );
            circularCodesButton.setMaximumSize( itsSubGrpButtonSize );
            circularCodesButton.setPreferredSize( itsSubGrpButtonSize );
            break;

          default:
            generalMotionButton.setMaximumSize( itsSubGrpButtonSize );
            generalMotionButton.setPreferredSize( itsSubGrpButtonSize );
            linearMotionButton.setMaximumSize( itsSubGrpButtonSize );
            linearMotionButton.setPreferredSize( itsSubGrpButtonSize );
            rapidMotionsButton.setMaximumSize( itsSubGrpButtonSize );
            rapidMotionsButton.setPreferredSize( itsSubGrpButtonSize );
            circularCodesButton.setMaximumSize( itsSubGrpButtonSize );
            circularCodesButton.setPreferredSize( itsSubGrpButtonSize );
            motionCyclesButton.setMaximumSize( itsSubGrpButtonSize );
            motionCyclesButton.setPreferredSize( itsSubGrpButtonSize );
            curveFitButton.setMaximumSize( itsSubGrpButtonSize );
            curveFitButton.setPreferredSize( itsSubGrpButtonSize );
            break;
        }
      }

      // Called after each state change so the toolbar group shows the new sizes.
      optFileToolbarButtonGrp.updateUI();

    }
  }

}
