/*
 * Renders the follow-mode navigation panel as Compose UI from a NavigatingState. FollowPanel is
 * the entry point. Inside a padded, backgrounded column it stacks an off-route warning (only while
 * nav.offRoute is true), the next instruction from NavigationInstruction, the average speed, a
 * card of three HudStat figures and the start/stop button. Each composable turns its `changed`
 * argument into a `dirty` bit set, skips its body when those bits show nothing to redo and
 * composer.D() agrees, and passes its children shifted copies of those bits. Distances switch from
 * a metres string to a kilometres string at 1000 m, both in formatCueDistance and in the off-route
 * message.
 */
package app.navigation;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.common.TextPairRecompose;
import app.dto.CuePointDto;
import app.dto.ManeuverDto;
import app.map5.MapUtilsKt;
import app.ui.compose.TracksUiKt;

import com.cyvedex.app.R;

import i1.y_2;

import java.util.Arrays;
import java.util.Locale;

import l0.u6_2;
import l0.x9_2;

/**
 * Holds only static members: the shared colour fields, the composables and one string helper. The
 * static initialiser fills the fields once, when the class loads.
 */
public abstract class FollowScreenKt {
    /**
     * Colours shared by the composables below. onPrimaryColor is the panel background and the
     * second colour of the start and reroute button colour sets. onSurfaceColor is for primary
     * figures, secondaryTextColor for labels and hints, warningColor for off-route and stop
     * styling, and actionColor for the start button and the main maneuver icon.
     */
    public static final long onPrimaryColor;
    public static final long onSurfaceColor;
    public static final long secondaryTextColor;
    public static final long warningColor;
    public static final long actionColor;

    /**
     * Draws one full-width button chosen by isRunning. While running it shows the stop content
     * wired to onStopClick; otherwise it shows the start content wired to onStartClick. Only one
     * of the two lambdas is attached in any pass.
     */
    public static final void StartStopButton(boolean isRunning, aa.a_2 onStartClick, aa.a_2 onStopClick,
            p0.p_2 composer, int changed) {
        composer.Y(-1893829986);
        int dirty;
        // Each parameter owns a slot in changed, tested by the masks 6, 0x30 and 0x180. A slot
        // that is still zero is filled by asking the composer: it gets the higher code (4, 32 or
        // 256) when composer.h or composer.i reports true, and the lower code (2, 16 or 128)
        // otherwise.
        if ((changed & 6) == 0) {
            dirty = (composer.h(isRunning) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onStartClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onStopClick) ? 256 : 128;
        }
        // Skip when no parameter changed and the composer allows skipping
        if ((dirty & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            b1.l_2 base = b1.l_2.a;
            // Running branch: a full-width button 52 high, at least 48 by 48, shaped by
            // c0.e_2.a(14), with a 1.5 border in warningColor. warningColor is also the second
            // colour of its colour set.
            if (isRunning) {
                composer.W(1675559215);
                b1.o_2 heightModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0F), 52);
                float minSize = 48;
                b1.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.q(heightModifier, minSize, minSize, 12);
                w.k0_2 defaultPadding = l0.c0_2.a;
                long borderColor = warningColor;
                l0.b0_2 colors = l0.c0_2.f(0L, borderColor, 0L, 0L, composer, 13);
                r.m_2 border = j0.d_2.a((float) 1.5, borderColor);
                // onStopClick is passed first, so the flag argument shifts its bits down by six
                // (0x180 → 0x6) into the button's first-argument slot. The constant part is ORed
                // in unchanged.
                u6_2.i(onStopClick, buttonModifier, false, c0.e_2.a(14), colors, border, null,
                        ComposableSingletons$FollowScreenKt.stopButtonContent, composer,
                        dirty >> 6 & 0xe | 0x30180030, 420);
                composer.q(false);
            } else {
                // Stopped branch: same size and shape, but no border, a colour set built from
                // actionColor and onPrimaryColor, and onStartClick as the action.
                composer.W(1676589345);
                b1.o_2 heightModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0F), 52);
                float minSize = 48;
                b1.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.q(heightModifier, minSize, minSize, 12);
                w.k0_2 defaultPadding = l0.c0_2.a;
                l0.b0_2 colors = l0.c0_2.a(actionColor, onPrimaryColor, 0L, 0L, composer, 12);
                // onStartClick's bits sit at 0x30, so shifting by three lands them in the 0x6 slot
                // of the button's first argument.
                u6_2.b(onStartClick, buttonModifier, false, c0.e_2.a(14), colors, null, null, null,
                        ComposableSingletons$FollowScreenKt.startButtonContent, composer,
                        dirty >> 3 & 0xe | 0x30000030, 484);
                composer.q(false);
            }
        }
        // When composer.v() returns a scope, its d field gets an object holding this call's
        // arguments and the caller's original changed value, not dirty.
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ButtonPairRecompose(changed, 1, onStartClick, onStopClick, isRunning);
        }
    }

    /**
     * Shows the average speed converted to km/h with one decimal. A smaller unit label from
     * R.string.follow_oled_speed_unit sits beneath it, both centred in a column.
     */
    public static final void SpeedDisplay(double avgSpeedMps, p0.p_2 composer, int changed) {
        composer.Y(999943425);
        // With one parameter the check narrows to two bits. The result is 2 only when avgSpeedMps
        // yields the lower code and bit 0 of changed is clear.
        if (((changed | (composer.c(avgSpeedMps) ? 4 : 2)) & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            Object[] formatArgs = new Object[1];
            Locale locale = Locale.US;
            // m/s to km/h
            formatArgs[0] = 3.6 * avgSpeedMps;
            // Locale.US keeps the decimal separator a point whatever the device locale. Example:
            // 5.0 m/s becomes 18.0 and prints as "18.0"; 2.78 becomes 10.008 and prints as "10.0".
            String speedKmh = String.format(locale, "%.1f", Arrays.copyOf(formatArgs, 1));
            b1.e_2 centerAlignment = b1.b_2.r;
            w.q_2 columnPolicy = w.p_2.a(w.j_2.c, centerAlignment, composer, 48);
            int columnHash = composer.P;
            p0.g1_2 columnLocals = composer.n();
            b1.o_2 columnModifier = b1.a_2.c(b1.l_2.a, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            // Every column, row and box in this class is set up this way. composer.O picks
            // composer.m(nodeFactory) or composer.j0(). Then the policy, the locals, the hash and
            // the modifier are written in that order through p0.d_2.W and the a2.k_2 setters.
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, columnPolicy, composer);
            p0.d_2.W(a2.k_2.e, columnLocals, composer);
            a2.i_2 setHash = a2.k_2.g;
            // The hash is rewritten only when composer.O is set or composer.M() differs from
            // columnHash.
            if (composer.O || !ba.l_2.b(composer.M(), columnHash)) {
                a3.a_2.y(columnHash, composer, columnHash, setHash);
            }
            p0.d_2.W(a2.k_2.d, columnModifier, composer);
            // The speed figure uses size 76, weight o2.t_2.n and -2 letter spacing. The unit
            // beneath uses size 18 in secondaryTextColor.
            long speedSize = u3.c_2.o(76);
            o2.t_2 speedWeight = o2.t_2.n;
            long letterSpacing = u3.c_2.o(-2);
            x9_2.b(speedKmh, null, onSurfaceColor, speedSize, speedWeight, letterSpacing, null, 0L, 0, false, 0, 0,
                    null, composer, 12782976, 0, 130898);
            String speedUnit = q5.a_2.u0(R.string.follow_oled_speed_unit, composer);
            long unitSize = u3.c_2.o(18);
            o2.t_2 unitWeight = o2.t_2.l;
            x9_2.b(speedUnit, null, secondaryTextColor, unitSize, unitWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 200064, 0, 131026);
            composer.q(true);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            // Stores avgSpeedMps together with the original changed flags.
            scope.d = new DoubleRecompose(avgSpeedMps, changed, 1);
        }
    }

    /**
     * Assembles the whole panel. nav feeds every child, while the three lambdas are only passed
     * on: onRerouteClick to OffRouteWarning, the other two to StartStopButton. The modifier
     * parameter is read only on the skip path.
     */
    public static final void FollowPanel(NavigatingState nav, boolean isRunning, aa.a_2 onRerouteClick,
            aa.a_2 onStartClick, aa.a_2 onStopClick, b1.o_2 modifier, p0.p_2 composer, int changed) {
        ba.l_2.g(onRerouteClick, "onRerouteClick");
        ba.l_2.g(onStartClick, "onStartClick");
        ba.l_2.g(onStopClick, "onStopClick");
        composer.Y(-863575631);
        // Unlike the other composables, this fills every slot without first checking changed. The
        // slots are nav at 0x6, isRunning at 0x30, onRerouteClick at 0x180, onStartClick at 0xc00
        // and onStopClick at 0x6000. The modifier slot is forced to 0x30000.
        int dirty = changed | (composer.i(nav) ? 4 : 2) | (composer.h(isRunning) ? 32 : 16)
                | (composer.i(onRerouteClick) ? 256 : 128) | (composer.i(onStartClick) ? 2048 : 1024)
                | (composer.i(onStopClick) ? 16384 : 8192) | 0x30000;
        b1.o_2 effectiveModifier;
        // 74898 is 0x12492: the lower codes 2|16|128|1024|8192 plus the 0x10000 half of the forced
        // modifier bits, with bit 0 required clear. The 0x20000 half lies outside the mask
        // 0x12493, so the modifier slot always matches.
        if ((0x12493 & dirty) == 74898 && composer.D()) {
            composer.R();
            // When skipped, nothing is drawn and the caller's modifier is the one kept for the
            // stored arguments.
            effectiveModifier = modifier;
        } else {
            b1.o_2 background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                    onPrimaryColor, i1.p0_2.a);
            float gap = 12;
            // The panel modifier is an onPrimaryColor background, then padding of 20 and 12. The
            // 12 (gap) is reused below as the spacer height under the warning.
            b1.o_2 panel = androidx.compose.foundation.layout.b_2.i(background, 20, gap);
            b1.e_2 centerAlignment = b1.b_2.r;
            // The outer column uses arrangement w.j_2.g and centre alignment. In order, it holds
            // the guidance column, the speed display and the stats column.
            w.q_2 outerPolicy = w.p_2.a(w.j_2.g, centerAlignment, composer, 54);
            int outerHash = composer.P;
            p0.g1_2 outerLocals = composer.n();
            b1.o_2 outerModifier = b1.a_2.c(panel, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setPolicy = a2.k_2.f;
            p0.d_2.W(setPolicy, outerPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, outerLocals, composer);
            a2.i_2 setHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), outerHash)) {
                a3.a_2.y(outerHash, composer, outerHash, setHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, outerModifier, composer);
            // After a full pass effectiveModifier is b1.l_2.a. It seeds the child modifiers here
            // and is what the stored arguments receive in place of the caller's modifier.
            effectiveModifier = b1.l_2.a;
            b1.o_2 guidanceWidth = androidx.compose.foundation.layout.c_2.d(effectiveModifier, 1.0F);
            w.d_2 columnArrangement = w.j_2.c;
            w.q_2 guidancePolicy = w.p_2.a(columnArrangement, centerAlignment, composer, 48);
            int guidanceHash = composer.P;
            p0.g1_2 guidanceLocals = composer.n();
            b1.o_2 guidanceModifier = b1.a_2.c(guidanceWidth, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setPolicy, guidancePolicy, composer);
            p0.d_2.W(setLocals, guidanceLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), guidanceHash)) {
                a3.a_2.y(guidanceHash, composer, guidanceHash, setHash);
            }
            p0.d_2.W(setModifier, guidanceModifier, composer);
            composer.W(813465932);
            // The warning, followed by a 12-high spacer, is emitted only while nav.offRoute is
            // true.
            if (nav.offRoute) {
                // Flags for OffRouteWarning: nav's bits (0xe) pass unchanged. The 8 is set so the
                // child compares nav with composer.i rather than composer.g. onRerouteClick's bits
                // move from 0x180 to 0x30, the child's second slot.
                OffRouteWarning(nav, onRerouteClick, composer, dirty & 0xe | 8 | dirty >> 3 & 0x70);
                w.c_2.a(androidx.compose.foundation.layout.c_2.f(effectiveModifier, gap), composer);
            }
            composer.q(false);
            // NavigationInstruction gets nav's bits plus the same 8 flag.
            NavigationInstruction(nav, composer, 8 | dirty & 0xe);
            composer.q(true);
            // SpeedDisplay and HudStats both receive 0, so each works out its flags from its own
            // double and Integer arguments.
            SpeedDisplay(nav.avgSpeedMps, composer, 0);
            b1.o_2 statsWidth = androidx.compose.foundation.layout.c_2.d(effectiveModifier, 1.0F);
            w.q_2 statsPolicy = w.p_2.a(columnArrangement, centerAlignment, composer, 48);
            int statsHash = composer.P;
            p0.g1_2 statsLocals = composer.n();
            b1.o_2 statsModifier = b1.a_2.c(statsWidth, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setPolicy, statsPolicy, composer);
            p0.d_2.W(setLocals, statsLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), statsHash)) {
                a3.a_2.y(statsHash, composer, statsHash, setHash);
            }
            p0.d_2.W(setModifier, statsModifier, composer);
            HudStats(nav.coveredKm, nav.remainingKm, nav.etaMinutes, composer, 0);
            // A 16-high spacer separates the stats card from the button.
            w.c_2.a(androidx.compose.foundation.layout.c_2.f(effectiveModifier, 16), composer);
            // isRunning moves from 0x30 to 0x6 through the separate shift by three. Shifting by
            // six moves onStartClick from 0xc00 to 0x30 and onStopClick from 0x6000 to 0x180. This
            // matches StartStopButton's three slots.
            int shifted = dirty >> 6;
            StartStopButton(isRunning, onStartClick, onStopClick, composer,
                    dirty >> 3 & 0xe | shifted & 0x70 | shifted & 0x380);
            composer.q(true);
            composer.q(true);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            // Receives effectiveModifier, so after a full pass the stored modifier is b1.l_2.a.
            scope.d = new FollowPanelRecompose(nav, isRunning, onRerouteClick, onStartClick, onStopClick,
                    effectiveModifier, changed);
        }
    }

    /**
     * Picks one of three layouts in priority order. First choice is the next maneuver with icon,
     * distance and text, plus an optional secondary line. Otherwise it shows the next cue with the
     * distance left to it, and failing both, just the track name.
     */
    public static final void NavigationInstruction(NavigatingState nav, p0.p_2 composer, int changed) {
        composer.Y(-1178033392);
        // Bit 8 of changed picks how nav is compared: composer.i when set, composer.g when clear.
        // Both callers in this class set it.
        if ((((changed & 6) == 0 ? changed | (((changed & 8) == 0 ? composer.g(nav) : composer.i(nav)) ? 4 : 2)
                : changed) & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            ManeuverDto maneuver = nav.nextManeuver;
            CuePointDto cue = nav.nextCue;
            Integer distanceToManeuver = nav.distanceToNextManeuverM;
            b1.l_2 base = b1.l_2.a;
            if (maneuver != null) {
                composer.W(-706288314);
                b1.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
                w.d_2 columnArrangement = w.j_2.c;
                b1.e_2 startAlignment = b1.b_2.q;
                w.q_2 columnPolicy = w.p_2.a(columnArrangement, startAlignment, composer, 0);
                int columnHash = composer.P;
                p0.g1_2 columnLocals = composer.n();
                b1.o_2 columnModifier = b1.a_2.c(fullWidth, composer);
                a2.l_2.g.getClass();
                a2.j_2 nodeFactory = a2.k_2.b;
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                a2.i_2 setPolicy = a2.k_2.f;
                p0.d_2.W(setPolicy, columnPolicy, composer);
                a2.i_2 setLocals = a2.k_2.e;
                p0.d_2.W(setLocals, columnLocals, composer);
                a2.i_2 setHash = a2.k_2.g;
                if (composer.O || !ba.l_2.b(composer.M(), columnHash)) {
                    a3.a_2.y(columnHash, composer, columnHash, setHash);
                }
                a2.i_2 setModifier = a2.k_2.d;
                p0.d_2.W(setModifier, columnModifier, composer);
                b1.o_2 rowWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
                b1.f_2 rowAlignment = b1.b_2.o;
                w.b_2 rowArrangement = w.j_2.a;
                w.p0_2 rowPolicy = w.o0_2.a(rowArrangement, rowAlignment, composer, 48);
                int rowHash = composer.P;
                p0.g1_2 rowLocals = composer.n();
                b1.o_2 rowModifier = b1.a_2.c(rowWidth, composer);
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(setPolicy, rowPolicy, composer);
                p0.d_2.W(setLocals, rowLocals, composer);
                if (composer.O || !ba.l_2.b(composer.M(), rowHash)) {
                    a3.a_2.y(rowHash, composer, rowHash, setHash);
                }
                p0.d_2.W(setModifier, rowModifier, composer);
                // Icon for maneuver.type at size 52 in actionColor, then a 14-wide spacer before
                // the text column.
                TracksUiKt.ManeuverIcon(maneuver.type, androidx.compose.foundation.layout.c_2.n(base, 52), actionColor,
                        composer, 432);
                w.c_2.a(androidx.compose.foundation.layout.c_2.r(14), composer);
                // The weight is the constant 1.0, so this guard never throws and the
                // Float.MAX_VALUE cap leaves it at 1.0. The text column takes the row width left
                // after the icon and spacer.
                if (!(1.0F > 0.0)) {
                    String message = a3.a_2.m("invalid weight ", 1.0F, "; must be greater than zero");
                    throw new IllegalArgumentException(message.toString());
                }
                LayoutWeightElement element = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE,
                        true);
                w.q_2 textPolicy = w.p_2.a(columnArrangement, startAlignment, composer, 0);
                int textHash = composer.P;
                p0.g1_2 textLocals = composer.n();
                b1.o_2 textModifier = b1.a_2.c(element, composer);
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(setPolicy, textPolicy, composer);
                p0.d_2.W(setLocals, textLocals, composer);
                if (composer.O || !ba.l_2.b(composer.M(), textHash)) {
                    a3.a_2.y(textHash, composer, textHash, setHash);
                }
                p0.d_2.W(setModifier, textModifier, composer);
                composer.W(1740224494);
                // When distanceToNextManeuverM is null, only the instruction text appears.
                // Otherwise formatCueDistance turns it into a metres or kilometres string shown at
                // size 32.
                if (distanceToManeuver != null) {
                    String distanceText = formatCueDistance(distanceToManeuver, composer);
                    long distanceSize = u3.c_2.o(32);
                    o2.t_2 distanceWeight = o2.t_2.n;
                    x9_2.b(distanceText, null, onSurfaceColor, distanceSize, distanceWeight, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 200064, 0, 131026);
                }
                composer.q(false);
                String instruction = maneuver.instruction;
                long instructionSize = u3.c_2.o(18);
                o2.t_2 instructionWeight = o2.t_2.f;
                x9_2.b(instruction, null, onSurfaceColor, instructionSize, instructionWeight, 0L, null, 0L, 0, false, 2,
                        0, null, composer, 200064, 3072, 122834);
                composer.q(true);
                composer.q(true);
                // A non-null secondaryManeuver adds an 8-high gap, then a row holding a size-20
                // icon in secondaryTextColor and size-15 text. The text is built from
                // R.string.nav_then, ": " and its instruction.
                ManeuverDto secondary = nav.secondaryManeuver;
                composer.W(-168229808);
                if (secondary != null) {
                    float thenGap = 8;
                    w.c_2.a(androidx.compose.foundation.layout.c_2.f(base, thenGap), composer);
                    b1.o_2 thenWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
                    w.p0_2 thenPolicy = w.o0_2.a(rowArrangement, rowAlignment, composer, 48);
                    int thenHash = composer.P;
                    p0.g1_2 thenLocals = composer.n();
                    b1.o_2 thenModifier = b1.a_2.c(thenWidth, composer);
                    composer.a0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    p0.d_2.W(setPolicy, thenPolicy, composer);
                    p0.d_2.W(setLocals, thenLocals, composer);
                    if (composer.O || !ba.l_2.b(composer.M(), thenHash)) {
                        a3.a_2.y(thenHash, composer, thenHash, setHash);
                    }
                    p0.d_2.W(setModifier, thenModifier, composer);
                    String secondaryType = secondary.type;
                    b1.o_2 iconSize = androidx.compose.foundation.layout.c_2.n(base, 20);
                    long dimColor = secondaryTextColor;
                    TracksUiKt.ManeuverIcon(secondaryType, iconSize, dimColor, composer, 432);
                    w.c_2.a(androidx.compose.foundation.layout.c_2.r(thenGap), composer);
                    x9_2.b(a3.a_2.p(q5.a_2.u0(R.string.nav_then, composer), ": ", secondary.instruction), null,
                            dimColor, u3.c_2.o(15), instructionWeight, 0L, null, 0L, 0, false, 1, 0, null, composer,
                            200064, 3072, 122834);
                    composer.q(true);
                }
                composer.q(false);
                composer.q(true);
                composer.q(false);
            } else if (cue != null) {
                composer.W(-704227589);
                // Distance left to the cue is its position on the track minus the distance
                // covered, floored at zero once passed. Example: cue 5.0 km with 3.5 km covered
                // gives 1.5, i.e. 1500 m, which takes the kilometre string. With 5.2 km covered it
                // gives -0.2, clamped to 0 and shown as 0 m.
                double remainingKm = cue.distanceKm - nav.coveredKm;
                double clampedKm = remainingKm < 0.0 ? 0.0 : remainingKm;
                b1.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
                b1.e_2 centerAlignment = b1.b_2.r;
                w.q_2 columnPolicy = w.p_2.a(w.j_2.c, centerAlignment, composer, 48);
                int columnHash = composer.P;
                p0.g1_2 columnLocals = composer.n();
                b1.o_2 columnModifier = b1.a_2.c(fullWidth, composer);
                a2.l_2.g.getClass();
                a2.j_2 nodeFactory = a2.k_2.b;
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(a2.k_2.f, columnPolicy, composer);
                p0.d_2.W(a2.k_2.e, columnLocals, composer);
                a2.i_2 setHash = a2.k_2.g;
                if (composer.O || !ba.l_2.b(composer.M(), columnHash)) {
                    a3.a_2.y(columnHash, composer, columnHash, setHash);
                }
                p0.d_2.W(a2.k_2.d, columnModifier, composer);
                // The int cast truncates, so 0.9996 km becomes 999 m and stays in the metres
                // branch.
                String distanceText = formatCueDistance((int) (clampedKm * 1000.0), composer);
                long distanceSize = u3.c_2.o(32);
                o2.t_2 distanceWeight = o2.t_2.n;
                x9_2.b(distanceText, null, onSurfaceColor, distanceSize, distanceWeight, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 200064, 0, 131026);
                String cueText = cue.text;
                long cueSize = u3.c_2.o(18);
                x9_2.b(cueText, null, secondaryTextColor, cueSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3456, 0, 131058);
                composer.q(true);
                composer.q(false);
            } else {
                // Neither maneuver nor cue: shows nav.track.name at size 20 in secondaryTextColor,
                // with u2.i_2(3) as the alignment argument.
                composer.W(-703630374);
                String trackName = nav.track.name;
                long nameSize = u3.c_2.o(20);
                o2.t_2 nameWeight = o2.t_2.k;
                u2.i_2 textAlign = new u2.i_2(3);
                x9_2.b(trackName, null, secondaryTextColor, nameSize, nameWeight, 0L, textAlign, 0L, 0, false, 0, 0,
                        null, composer, 200064, 0, 130514);
                composer.q(false);
            }
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new NavStateRecompose(nav, changed, 0);
        }
    }

    /**
     * Bordered warning box with the off-route message and a reroute button in one row. When
     * nav.rerouteOffline is true, a small note follows below.
     */
    public static final void OffRouteWarning(NavigatingState nav, aa.a_2 onRerouteClick, p0.p_2 composer,
            int changed) {
        composer.Y(1892283845);
        int dirty;
        // nav uses the same scheme as in NavigationInstruction: slot 0x6, with bit 8 choosing
        // composer.i over composer.g. onRerouteClick fills slot 0x30 only when that slot is still
        // zero.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.g(nav) : composer.i(nav)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyWithAction = (changed & 0x30) == 0 ? dirty | (composer.i(onRerouteClick) ? 32 : 16) : dirty;
        // 0x13 keeps bit 0 and the low code bit of both slots. 18 (2|16) means both slots hold
        // their lower code.
        if ((dirtyWithAction & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            b1.l_2 base = b1.l_2.a;
            b1.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            float cornerRadius = 12;
            c0.d_2 shape = c0.e_2.a(cornerRadius);
            long warning = warningColor;
            // Full width, a border of 2 in warningColor with radius-12 corners, then padding of 16
            // and 10.
            b1.o_2 boxModifier = androidx.compose.foundation.layout.b_2.i(j0.c_2.m(fullWidth, 2, warning, shape), 16,
                    10);
            y1.f0_2 boxPolicy = w.n_2.e(b1.b_2.a, false);
            int boxHash = composer.P;
            p0.g1_2 boxLocals = composer.n();
            b1.o_2 boxMaterialized = b1.a_2.c(boxModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setPolicy = a2.k_2.f;
            p0.d_2.W(setPolicy, boxPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, boxLocals, composer);
            a2.i_2 setHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), boxHash)) {
                a3.a_2.y(boxHash, composer, boxHash, setHash);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, boxMaterialized, composer);
            b1.o_2 columnWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            w.q_2 columnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int columnHash = composer.P;
            p0.g1_2 columnLocals = composer.n();
            b1.o_2 columnModifier = b1.a_2.c(columnWidth, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setPolicy, columnPolicy, composer);
            p0.d_2.W(setLocals, columnLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), columnHash)) {
                a3.a_2.y(columnHash, composer, columnHash, setHash);
            }
            p0.d_2.W(setModifier, columnModifier, composer);
            b1.o_2 rowWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            w.p0_2 rowPolicy = w.o0_2.a(w.j_2.g, b1.b_2.o, composer, 54);
            int rowHash = composer.P;
            p0.g1_2 rowLocals = composer.n();
            b1.o_2 rowModifier = b1.a_2.c(rowWidth, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setPolicy, rowPolicy, composer);
            p0.d_2.W(setLocals, rowLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), rowHash)) {
                a3.a_2.y(rowHash, composer, rowHash, setHash);
            }
            p0.d_2.W(setModifier, rowModifier, composer);
            double offRouteMeters = nav.offRouteMeters;
            String message;
            // A positive offRouteMeters of 1000 or more uses the km string with metres / 1000
            // (2500 → 2.5). A positive value below 1000 uses the metres string with the value
            // truncated to int (340.7 → 340). Zero or a negative value falls back to the plain
            // off-route string.
            if (offRouteMeters > 0.0) {
                composer.W(-1021162538);
                if (offRouteMeters >= 1000.0) {
                    composer.W(-1021098740);
                    message = q5.a_2.v0(R.string.follow_off_route_km, new Object[]{offRouteMeters / 1000.0}, composer);
                    composer.q(false);
                } else {
                    composer.W(-1020949041);
                    message = q5.a_2.v0(R.string.follow_off_route_meters, new Object[]{(int) offRouteMeters},
                            composer);
                    composer.q(false);
                }
                composer.q(false);
            } else {
                message = a3.a_2.t(composer, -1020777828, R.string.follow_off_route, composer, false);
            }
            o2.t_2 messageWeight = o2.t_2.l;
            x9_2.b(message, null, warning, u3.c_2.o(16), messageWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    200064, 0, 131026);
            // rerouteEnabled is false while nav.rerouting is true, and it is passed as the
            // button's third argument.
            boolean rerouteEnabled = !nav.rerouting;
            w.k0_2 defaultPadding = l0.c0_2.a;
            l0.b0_2 colors = l0.c0_2.a(warning, onPrimaryColor, 0L, 0L, composer, 12);
            float verticalPadding = 4;
            float horizontalPadding;
            // Content padding reuses cornerRadius, giving 12 on start and end and 4 on top and
            // bottom. verticalPadding is also the height of the spacer above the offline note.
            w.k0_2 contentPadding = new w.k0_2(horizontalPadding = cornerRadius, verticalPadding, horizontalPadding,
                    verticalPadding);
            float minSize = 48;
            // The button's content comes from NavStateContent(nav, 0). Its first flag slot
            // receives onRerouteClick's bits, shifted from 0x30 to 0x6.
            u6_2.b(onRerouteClick,
                    androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.h(base, minSize,
                            0.0F, 2), minSize, minSize, 12),
                    rerouteEnabled, null, colors, null, null, contentPadding,
                    x0.f_2.b(-104804235, new NavStateContent(nav, 0), composer), composer,
                    dirtyWithAction >> 3 & 0xe | 0x30c00030, 360);
            composer.q(true);
            composer.W(1624764172);
            // Offline note: a 4-high spacer, then R.string.follow_reroute_offline at size 13 in
            // warningColor.
            if (nav.rerouteOffline) {
                w.c_2.a(androidx.compose.foundation.layout.c_2.f(base, verticalPadding), composer);
                x9_2.b(q5.a_2.u0(R.string.follow_reroute_offline, composer), null, warning, u3.c_2.o(13), null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            // Stores nav, onRerouteClick and the original changed flags.
            scope.d = new NavStateActionRecompose(nav, changed, 0, onRerouteClick);
        }
    }

    /**
     * One statistic: the value at size 20, a 2-high spacer, then the label uppercased at size 11,
     * centred in a column.
     */
    public static final void HudStat(String label, String value, p0.p_2 composer, int changed) {
        composer.Y(-2043145086);
        // Both slots are ORed in from composer.g(label) and composer.g(value) without first
        // checking changed. 18 therefore means both returned false and bit 0 is clear.
        int dirty = changed | (composer.g(label) ? 4 : 2) | (composer.g(value) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.D()) {
            composer.R();
        } else {
            b1.e_2 centerAlignment = b1.b_2.r;
            w.q_2 columnPolicy = w.p_2.a(w.j_2.c, centerAlignment, composer, 48);
            int columnHash = composer.P;
            p0.g1_2 columnLocals = composer.n();
            b1.l_2 base = b1.l_2.a;
            b1.o_2 columnModifier = b1.a_2.c(base, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, columnPolicy, composer);
            p0.d_2.W(a2.k_2.e, columnLocals, composer);
            a2.i_2 setHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), columnHash)) {
                a3.a_2.y(columnHash, composer, columnHash, setHash);
            }
            p0.d_2.W(a2.k_2.d, columnModifier, composer);
            long valueSize = u3.c_2.o(20);
            o2.t_2 valueWeight = o2.t_2.l;
            // value's bits move from 0x30 to 0x6, the text call's first-argument slot.
            x9_2.b(value, null, onSurfaceColor, valueSize, valueWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe | 0x30d80, 0, 131026);
            w.c_2.a(androidx.compose.foundation.layout.c_2.f(base, 2), composer);
            Locale locale = Locale.US;
            ba.l_2.f(locale, "US");
            // Locale.US keeps the uppercase mapping the same on every device. "eta" becomes "ETA"
            // even where the default locale would map i to a dotted capital.
            String upperLabel = label.toUpperCase(locale);
            ba.l_2.f(upperLabel, "toUpperCase(...)");
            long labelSize = u3.c_2.o(11);
            o2.t_2 labelWeight = o2.t_2.k;
            x9_2.b(upperLabel, null, secondaryTextColor, labelSize, labelWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 200064, 0, 131026);
            composer.q(true);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            scope.d = new TextPairRecompose(label, changed, 3, value);
        }
    }

    /**
     * Card row of covered distance, remaining distance and ETA, each a HudStat, separated by two
     * 1-by-32 dividers.
     */
    public static final void HudStats(double coveredKm, double remainingKm, Integer etaMinutes, p0.p_2 composer,
            int changed) {
        composer.Y(318694037);
        // The slots are coveredKm 0x6, remainingKm 0x30 and etaMinutes 0x180. As in
        // StartStopButton, 146 means all three gave their lower code.
        if (((changed | (composer.c(coveredKm) ? 4 : 2) | (composer.c(remainingKm) ? 32 : 16)
                | (composer.g(etaMinutes) ? 256 : 128)) & 0x93) == 146 && composer.D()) {
            composer.R();
        } else {
            b1.o_2 fullWidth = androidx.compose.foundation.layout.c_2.d(b1.l_2.a, 1.0F);
            float dividerWidth = 1;
            // Full-width card with a border of width 1 and radius 16, then padding of 8 and 12.
            // The border and both dividers use the same literal colour rather than a static field.
            b1.o_2 cardModifier = androidx.compose.foundation.layout.b_2.i(
                    j0.c_2.m(fullWidth, dividerWidth, i1.p0_2.d(4281084974L), c0.e_2.a(16)), 8, 12);
            w.p0_2 rowPolicy = w.o0_2.a(w.j_2.f, b1.b_2.o, composer, 54);
            int rowHash = composer.P;
            p0.g1_2 rowLocals = composer.n();
            b1.o_2 rowModifier = b1.a_2.c(cardModifier, composer);
            a2.l_2.g.getClass();
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(a2.k_2.f, rowPolicy, composer);
            p0.d_2.W(a2.k_2.e, rowLocals, composer);
            a2.i_2 setHash = a2.k_2.g;
            if (composer.O || !ba.l_2.b(composer.M(), rowHash)) {
                a3.a_2.y(rowHash, composer, rowHash, setHash);
            }
            p0.d_2.W(a2.k_2.d, rowModifier, composer);
            // Covered and remaining share the R.string.follow_hud_km format, each with its double
            // as the only argument.
            HudStat(q5.a_2.u0(R.string.follow_hud_covered, composer),
                    q5.a_2.v0(R.string.follow_hud_km, new Object[]{coveredKm}, composer), composer, 0);
            b1.o_2 dividerBase = androidx.compose.foundation.layout.c_2.r(dividerWidth);
            float dividerHeight = 32;
            b1.o_2 divider = androidx.compose.foundation.layout.c_2.f(dividerBase, dividerHeight);
            long dividerColor = i1.p0_2.d(4281084974L);
            m6.d_2 rectangle = i1.p0_2.a;
            w.n_2.a(androidx.compose.foundation.a_2.b(divider, dividerColor, rectangle), composer, 6);
            HudStat(q5.a_2.u0(R.string.follow_hud_remaining, composer),
                    q5.a_2.v0(R.string.follow_hud_km, new Object[]{remainingKm}, composer), composer, 0);
            w.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.r(dividerWidth), dividerHeight),
                    i1.p0_2.d(4281084974L), rectangle), composer, 6);
            String etaLabel = q5.a_2.u0(R.string.follow_hud_eta, composer);
            String etaText;
            // A null etaMinutes, or a null result from MapUtilsKt.formatShortDuration, shows an em
            // dash in place of a time.
            if (etaMinutes == null || (etaText = MapUtilsKt.formatShortDuration(etaMinutes.intValue())) == null) {
                etaText = "\u2014";
            }
            HudStat(etaLabel, etaText, composer, 0);
            composer.q(true);
        }
        p0.m1_2 scope = composer.v();
        if (scope != null) {
            // Stores both distances, etaMinutes and the original changed flags.
            scope.d = new DistancesRecompose(coveredKm, remainingKm, etaMinutes, changed, 1);
        }
    }

    /**
     * Formats whole metres for the instruction area. Below 1000 it fills
     * R.string.follow_cue_meters with the int; from 1000 up it fills R.string.follow_cue_km with
     * metres / 1000.0. Examples: 1234 → 1.234, exactly 1000 → 1.0, and negative input takes the
     * metres branch. It has no skip check and stores no scope, so it runs in full whenever its
     * caller's body does.
     */
    public static final String formatCueDistance(int meters, p0.p_2 composer) {
        composer.W(-937103382);
        String text;
        if (meters < 1000) {
            composer.W(2077083058);
            text = q5.a_2.v0(R.string.follow_cue_meters, new Object[]{meters}, composer);
            composer.q(false);
        } else {
            composer.W(2077157799);
            text = q5.a_2.v0(R.string.follow_cue_km, new Object[]{meters / 1000.0}, composer);
            composer.q(false);
        }
        composer.q(false);
        return text;
    }

    static {
        // onPrimaryColor and onSurfaceColor are copied from y_2. The other three colours are built
        // by i1.p0_2.d from fixed constants.
        int colorIndex = y_2.h_2;
        onPrimaryColor = y_2.b;
        onSurfaceColor = y_2.c;
        secondaryTextColor = i1.p0_2.d(4287532691L);
        warningColor = i1.p0_2.d(4294919482L);
        actionColor = i1.p0_2.d(4281389400L);
    }
}
