/*
 * Draws one track as a card: a row holding a leading element built from the profile and distance,
 * then a column with three text lines. The first line is the title beside either a favourite
 * button, a bookmark toggle or nothing. The second is the activity label with distance and any
 * positive climb. The third joins the distance away or start coordinate with a relative update
 * date. Every layout node is built by the same sequence of composer calls, and each conditional
 * block is bracketed by a keyed W call and a matching q(false) so the calls stay balanced
 * whichever branch runs.
 */
package app.tracks;

import activity.format.ActivityTitles;

import app.dto.TrackMapItemDto;
import app.map2.DescriptionSemantics;

import androidx.lifecycle.i0;

import com.cyvedex.app.R;

import i1.w0_2;

import j2.n0_2;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import l0.c0_2;
import l0.q1_2;
import l0.r4_2;
import l0.t1_2;
import l0.u6_2;
import l0.wa_2;
import l0.x9_2;
import l0.ya_2;

import o1.h0_2;

import app.runtime.g1_2;
import app.runtime.k2_2;

import w.k0_2;
import w.o0_2;
import w.p0_2;
import w.r0_2;

import y1.f0_2;

public final class TrackCard implements aa.e_2 {
    public final TrackMapItemDto $track;
    /**
     * Despite its name, this value is printed with the distance-away string; when it is null the
     * start coordinate is shown instead.
     */
    public final Double $userLat;
    public final boolean $showFavoriteButton;
    public final aa.a_2 $onFavoriteClick;
    public final boolean $isCompleted;
    public final aa.a_2 $onClick;
    /**
     * When false, no update date is added to the details line.
     */
    public final boolean $showUpdateDate;

    public TrackCard(TrackMapItemDto track, Double userLat, boolean showFavoriteButton, aa.a_2 onFavoriteClick, boolean isCompleted, aa.a_2 onClick, boolean showUpdateDate) {
        this.$track = track;
        this.$userLat = userLat;
        this.$showFavoriteButton = showFavoriteButton;
        this.$onFavoriteClick = onFavoriteClick;
        this.$isCompleted = isCompleted;
        this.$onClick = onClick;
        this.$showUpdateDate = showUpdateDate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.p_2 composer = (p0.p_2) obj;
        // When the low two bits of the flag argument equal 2 and composer.D() is true, the whole
        // body is skipped with R() and nothing is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            float horizontalPadding = 14;
            float verticalPadding = 10;
            b1.l_2 modifier = b1.l_2.a;
            b1.o_2 cardModifier = androidx.compose.foundation.layout.b_2.i(modifier, horizontalPadding, verticalPadding);
            b1.f_2 verticalAlignment = b1.b_2.o;
            TrackMapItemDto track = this.$track;
            double distanceKm = track.distanceKm;
            String profile = track.profile;
            w.b_2 rowArrangement = w.j_2.a;
            // The outer row uses the default horizontal arrangement with centred vertical
            // alignment; the same policy pair is reused for the title row below.
            p0_2 rowPolicy = o0_2.a(rowArrangement, verticalAlignment, composer, 48);
            int rowKey = composer.P;
            g1_2 rowLocals = composer.n();
            b1.o_2 rowModifier = b1.a_2.c(cardModifier, composer);
            a2.j_2 nodeFactory = a2.k_2.b;
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            a2.i_2 setMeasurePolicy = a2.k_2.f;
            p0.d_2.W(setMeasurePolicy, rowPolicy, composer);
            a2.i_2 setLocals = a2.k_2.e;
            p0.d_2.W(setLocals, rowLocals, composer);
            a2.i_2 setCompositeKey = a2.k_2.g;
            // Node setup order: measure policy, locals, composite key, then modifier. The key is
            // written only when composer.O is set or the stored value differs from rowKey, so an
            // unchanged node is not rewritten.
            if (composer.O || !ba.l_2.b(composer.M(), rowKey)) {
                a3.a_2.y(rowKey, composer, rowKey, setCompositeKey);
            }
            a2.i_2 setModifier = a2.k_2.d;
            p0.d_2.W(setModifier, rowModifier, composer);
            boolean isFavorite = track.isFavorite;
            a.a_2.j(profile, distanceKm, composer, 0);
            r0_2 rowScope = r0_2.a;
            // The column takes weight 1 in the row, so it fills what the leading element leaves,
            // and is indented by the same 14 used for the card padding.
            b1.o_2 columnModifier = androidx.compose.foundation.layout.b_2.l(rowScope.a(modifier, 1.0F), horizontalPadding, 0.0F, 0.0F, 0.0F, 14);
            w.q_2 columnPolicy = w.p_2.a(w.j_2.c, b1.b_2.q, composer, 0);
            int columnKey = composer.P;
            g1_2 columnLocals = composer.n();
            b1.o_2 columnMaterialized = b1.a_2.c(columnModifier, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, columnPolicy, composer);
            p0.d_2.W(setLocals, columnLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), columnKey)) {
                a3.a_2.y(columnKey, composer, columnKey, setCompositeKey);
            }
            p0.d_2.W(setModifier, columnMaterialized, composer);
            p0_2 titleRowPolicy = o0_2.a(rowArrangement, verticalAlignment, composer, 48);
            int titleRowKey = composer.P;
            g1_2 titleRowLocals = composer.n();
            b1.o_2 titleRowModifier = b1.a_2.c(modifier, composer);
            composer.a0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            p0.d_2.W(setMeasurePolicy, titleRowPolicy, composer);
            p0.d_2.W(setLocals, titleRowLocals, composer);
            if (composer.O || !ba.l_2.b(composer.M(), titleRowKey)) {
                a3.a_2.y(titleRowKey, composer, titleRowKey, setCompositeKey);
            }
            p0.d_2.W(setModifier, titleRowModifier, composer);
            String title = ActivityTitles.stripSuffixes(track.name);
            k2_2 localTypography = ya_2.a;
            n0_2 titleStyle = ((wa_2) composer.l(localTypography)).h;
            o2.t_2 titleWeight = o2.t_2.l;
            k2_2 localColors = t1_2.a;
            long titleColor = ((q1_2) composer.l(localColors)).q;
            x9_2.b(title, rowScope.a(modifier, 1.0F), titleColor, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608, 3120, 55256);
            // Exactly one of three keyed groups runs: a padded favourite button wired to
            // $onFavoriteClick, a bookmark toggle when the track is not completed, or an empty
            // group so the group structure stays the same.
            if (this.$showFavoriteButton) {
                composer.W(-1855888652);
                float buttonHorizontal = 12;
                float buttonVertical = 4;
                k0_2 contentPadding = new k0_2(buttonHorizontal, buttonVertical, buttonHorizontal, buttonVertical);
                k0_2 defaultPadding = c0_2.a;
                l0.b0_2 buttonColors = c0_2.f(0L, ((q1_2) composer.l(localColors)).j, 0L, 0L, composer, 13);
                x0.a_2 buttonContent = TrackScreenComposables.buttonContent;
                u6_2.i(this.$onFavoriteClick, null, false, null, buttonColors, null, contentPadding, buttonContent, composer, 817889280, 366);
                composer.q(false);
            } else if (!this.$isCompleted) {
                composer.W(-1855116907);
                // The accessibility state text follows isFavorite, so a screen reader hears
                // checked or unchecked for the same icon.
                String stateDescription = q5.a_2.u0(isFavorite ? R.string.a11y_favorite_state_checked : R.string.a11y_favorite_state_unchecked, composer);
                b1.o_2 iconModifier = a.a_2.y(androidx.compose.foundation.layout.c_2.n(modifier, 30), c0.e_2.a);
                // The semantics object is rebuilt only when stateDescription changes or nothing is
                // stored yet (the p0.l_2.a sentinel); otherwise the stored one is reused across
                // recompositions.
                composer.W(2018386933);
                boolean changed = composer.g(stateDescription);
                Object remembered = composer.M();
                if (changed || remembered == p0.l_2.a) {
                    remembered = new DescriptionSemantics(stateDescription, 1);
                    composer.g0(remembered);
                }
                aa.c_2 semantics = (aa.c_2) remembered;
                composer.q(false);
                b1.o_2 clickableModifier = androidx.compose.foundation.a_2.e(h2.m_2.b(iconModifier, false, semantics), false, null, new h2.h(2), this.$onClick, 3);
                f0_2 boxPolicy = w.n_2.e(b1.b_2.e, false);
                int boxKey = composer.P;
                g1_2 boxLocals = composer.n();
                b1.o_2 boxModifier = b1.a_2.c(clickableModifier, composer);
                composer.a0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                p0.d_2.W(setMeasurePolicy, boxPolicy, composer);
                p0.d_2.W(setLocals, boxLocals, composer);
                if (composer.O || !ba.l_2.b(composer.M(), boxKey)) {
                    a3.a_2.y(boxKey, composer, boxKey, setCompositeKey);
                }
                p0.d_2.W(setModifier, boxModifier, composer);
                o1.f_2 icon;
                // Both bookmark vectors are built lazily the first time and stored in static
                // fields, so later cards reuse one instance rather than rebuilding the path on
                // each composition.
                if (isFavorite) {
                    icon = a.a_2.e;
                    if (icon == null) {
                        o1.e_2 iconBuilder = new o1.e_2("Filled.Bookmark", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = h0_2.a;
                        w0_2 fill = new w0_2(i1.y_2.b);
                        i0 path = new i0(15);
                        path.s(17.0f, 3.0f);
                        path.o(7.0f);
                        path.j(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.q(5.0f, 21.0f);
                        path.r(7.0f, -3.0f);
                        path.r(7.0f, 3.0f);
                        path.z(5.0f);
                        path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.g();
                        o1.e_2.a(iconBuilder, (ArrayList) path.a, fill);
                        icon = iconBuilder.b();
                        a.a_2.e = icon;
                    }
                } else {
                    icon = s1.c_2.g;
                    if (icon == null) {
                        o1.e_2 iconBuilder = new o1.e_2("Filled.BookmarkBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = h0_2.a;
                        w0_2 fill = new w0_2(i1.y_2.b);
                        i0 path = new i0(15);
                        path.s(17.0f, 3.0f);
                        path.q(7.0f, 3.0f);
                        path.j(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.q(5.0f, 21.0f);
                        path.r(7.0f, -3.0f);
                        path.r(7.0f, 3.0f);
                        path.q(19.0f, 5.0f);
                        path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.g();
                        path.s(17.0f, 18.0f);
                        path.r(-5.0f, -2.18f);
                        path.q(7.0f, 18.0f);
                        path.q(7.0f, 5.0f);
                        path.p(10.0f);
                        path.A(13.0f);
                        path.g();
                        o1.e_2.a(iconBuilder, (ArrayList) path.a, fill);
                        icon = s1.c_2.g = iconBuilder.b();
                    }
                }
                String iconDescription = q5.a_2.u0(R.string.tracks_favorite, composer);
                long tint;
                // A favourite gets the colour from field j, the same one used for the favourite
                // button; a plain bookmark uses the muted s colour also used for the details line.
                if (isFavorite) {
                    composer.W(1221350256);
                    tint = ((q1_2) composer.l(localColors)).j;
                    composer.q(false);
                } else {
                    composer.W(1221469544);
                    tint = ((q1_2) composer.l(localColors)).s;
                    composer.q(false);
                }
                r4_2.b(icon, iconDescription, androidx.compose.foundation.layout.c_2.n(modifier, 20), tint, composer, 384, 0);
                composer.q(true);
                composer.q(false);
            } else {
                composer.W(-1853291007);
                composer.q(false);
            }
            composer.q(true);
            String distanceText = q5.a_2.v0(R.string.tracks_distance_km, new Object[]{distanceKm}, composer);
            // Elevation is shown only when it is a positive number; null, 0, negative and NaN
            // (because NaN > 0 is false) all drop it, and a positive value is truncated, so 123.9
            // becomes 123.
            Double elevationUp = track.elevationUpM;
            Integer elevationM;
            if (elevationUp != null) {
                // only a positive climb is shown
                if (!(elevationUp.doubleValue() > 0.0)) {
                    elevationUp = null;
                }
                if (elevationUp != null) {
                    elevationM = (int) elevationUp.doubleValue();
                } else {
                    elevationM = null;
                }
            } else {
                elevationM = null;
            }
            composer.W(-334537228);
            // With an elevation, the distance and climb strings are joined by " · +"; without one,
            // only the distance string is used.
            String distanceWithElevation = elevationM != null
                    ? a3.a_2.p(distanceText, " · +", q5.a_2.v0(R.string.chart_elevation_m, new Object[]{elevationM}, composer)) : distanceText;
            composer.q(false);
            // The summary line is the activity label from the profile, " · ", then the distance
            // text built above.
            String summary = a3.a_2.p(ActivityTitles.activityLabel(profile), " · ", distanceWithElevation);
            n0_2 summaryStyle = n0_2.a(((wa_2) composer.l(localTypography)).k, 0L, 0L, o2.t_2.f, null, 0L, 0L, null, 16777211);
            long summaryColor = ((q1_2) composer.l(localColors)).q;
            float topPadding = 2;
            x9_2.b(summary, androidx.compose.foundation.layout.b_2.l(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13), summaryColor, 0L, null, 0L, null,
                    0L, 2, false, 1, 0, summaryStyle, composer, 48, 3120, 55288);
            List coordinate = track.startCoordinate;
            composer.W(-334509366);
            // Reads $userLat as a number and formats it with the distance-away string; a null
            // value yields no text.
            Number distanceAway = this.$userLat;
            String distanceAwayText = distanceAway != null
                    ? q5.a_2.v0(R.string.tracks_distance_away_km, new Object[]{Double.valueOf(distanceAway.doubleValue())}, composer)
                    : null;
            composer.q(false);
            composer.W(-334504032);
            p9.b_2 details = new p9.b_2(10);
            // The details line begins with at most one location entry: the distance away when
            // present, otherwise the start coordinate, and nothing when that list has fewer than
            // two entries.
            if (distanceAwayText != null) {
                details.add(distanceAwayText);
            } else if (coordinate.size() >= 2) {
                // Element 1 is printed before element 0, each to four decimals; for example [13.4,
                // 52.5] gives "52.5000, 13.4000". String.format uses the default locale, so the
                // decimal mark can be a comma.
                details.add(String.format("%.4f, %.4f", Arrays.copyOf(new Object[]{coordinate.get(1), coordinate.get(0)}, 2)));
            }
            composer.W(-334495343);
            if (this.$showUpdateDate) {
                String updatedAt = track.updatedAt;
                composer.W(-2020738300);
                String updatedText;
                parse: {
                    Instant instant;
                    try {
                        instant = Instant.parse(updatedAt);
                    } catch (Exception unused) {
                        // unparsable timestamps are shown as they are
                        updatedText = q5.a_2.v0(R.string.tracks_updated_on, new Object[]{updatedAt}, composer);
                        // The break skips the closing q(false) at the end of the labelled block,
                        // so this path closes the group here to keep the calls balanced.
                        composer.q(false);
                        break parse;
                    }
                    // Days are counted between the timestamp's local date in the system zone and
                    // today's date, so a time late yesterday still counts as 1 even if under 24
                    // hours ago.
                    long days = ChronoUnit.DAYS.between(instant.atZone(ZoneId.systemDefault()).toLocalDate(),
                            LocalDate.now());
                    // Zero or negative counts (a timestamp dated in the future) are shown as
                    // today.
                    if (days <= 0L) {
                        updatedText = a3.a_2.t(composer, 1933305262, R.string.tracks_updated_today, composer, false);
                    } else if (days == 1L) {
                        updatedText = a3.a_2.t(composer, 1933307442, R.string.tracks_updated_yesterday, composer, false);
                    } else if (days < 7L) {
                        composer.W(1933309683);
                        updatedText = q5.a_2.v0(R.string.tracks_updated_days, new Object[]{days}, composer);
                        composer.q(false);
                    } else if (days < 14L) {
                        updatedText = a3.a_2.t(composer, 1933311986, R.string.tracks_updated_last_week, composer, false);
                    } else if (days < 30L) {
                        composer.W(1933314264);
                        updatedText = q5.a_2.v0(R.string.tracks_updated_weeks, new Object[]{days / 7}, composer);
                        composer.q(false);
                    } else {
                        // From 30 days on, the local date is shown in ISO yyyy-MM-dd form instead
                        // of a relative phrase.
                        composer.W(-196724380);
                        updatedText = q5.a_2.v0(R.string.tracks_updated_on,
                                new Object[]{instant.atZone(ZoneId.systemDefault()).toLocalDate()
                                .format(DateTimeFormatter.ISO_LOCAL_DATE)}, composer);
                        composer.q(false);
                    }
                    composer.q(false);
                }
                details.add(updatedText);
            }
            composer.q(false);
            p9.b_2 builtDetails = j0.c_2.o(details);
            composer.q(false);
            composer.W(-334490191);
            // The third line is drawn only when at least one entry exists, with entries joined by
            // " · "; with no location entry and the update date hidden, the card has just two
            // lines.
            if (!builtDetails.isEmpty()) {
                String detailsText = o9.l_2.x0(builtDetails, " · ", null, null, null, 62);
                n0_2 detailsStyle = ((wa_2) composer.l(ya_2.a)).o;
                long detailsColor = ((q1_2) composer.l(t1_2.a)).s;
                x9_2.b(detailsText, androidx.compose.foundation.layout.b_2.l(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13), detailsColor, 0L, null, 0L,
                        null, 0L, 2, false, 1, 0, detailsStyle, composer, 48, 3120, 55288);
            }
            // The closing calls end, in turn, the details group, the column and the outer row,
            // matching the order in which they were opened.
            composer.q(false);
            composer.q(true);
            composer.q(true);
        }
        return n9.a0_2.a;
    }
}
