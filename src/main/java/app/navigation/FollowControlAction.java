/*
 * Zero-argument callbacks that each write a fixed value into one Compose MutableState, with the
 * value chosen by the index given at construction. Most indices write a constant such as a
 * TravelMode, true, false, null or a search state object. Others pass the same state to
 * BuildProfileScreens or TaggedDecoder helpers. Indices 9 and 15 instead read a
 * FollowLocationService from the state and toggle its voice guidance. The state must hold the type
 * its index expects, because nothing here checks that match.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import com.cyvedex.app.follow.FollowLocationService;

import app.build.screen.BuildProfileScreens;
import app.routing2.TravelMode;
import app.search.SearchClosed;
import app.search.SearchIdle;
import app.search.SearchOpen;
import app.route.ui.TaggedDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FollowControlAction implements Function0 {

    /**
     * Indices 0 to 28 have their own cases, and any other value sets true.
     */
    public final int index;
    public final MutableState state;

    @Override
    public final Object invoke() {

        switch (this.index) {
            case 0: {
                // Indices 0 and 1 set a travel mode, so the state must accept TravelMode values.
                this.state.setValue(TravelMode.CYCLING);
                break;
            }
            case 1: {
                this.state.setValue(TravelMode.WALKING);
                break;
            }
            case 2: {
                // Indices 2, 3, 7, 17 and 25 all write false; 10, 11, 13, 14 and the default write
                // true; 4, 23 and 24 write null.
                this.state.setValue(false);
                break;
            }
            case 3: {
                this.state.setValue(false);
                break;
            }
            case 4: {
                this.state.setValue(null);
                break;
            }
            case 5: {
                // Indices 5 and 12 mark the state selected, 6 and 16 unselect it, and 8 and 18
                // collapse it, all through BuildProfileScreens helpers.
                BuildProfileScreens.setSelected(this.state, true);
                break;
            }
            case 6: {
                BuildProfileScreens.setSelected(this.state, false);
                break;
            }
            case 7: {
                this.state.setValue(false);
                break;
            }
            case 8: {
                BuildProfileScreens.setExpanded(this.state, false);
                break;
            }
            case 9: {
                // This branch reads the state instead of writing it, and a null service means
                // nothing happens. Index 15 repeats this branch exactly.
                FollowLocationService followLocationService = (FollowLocationService) this.state.getValue();
                if (followLocationService != null) {
                    followLocationService.toggleVoiceGuidance();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                this.state.setValue(true);
                break;
            }
            case 11: {
                this.state.setValue(true);
                break;
            }
            case 12: {
                BuildProfileScreens.setSelected(this.state, true);
                break;
            }
            case 13: {
                this.state.setValue(true);
                break;
            }
            case 14: {
                this.state.setValue(true);
                break;
            }
            case 15: {
                FollowLocationService followLocationService2 = (FollowLocationService) this.state.getValue();
                if (followLocationService2 != null) {
                    followLocationService2.toggleVoiceGuidance();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                BuildProfileScreens.setSelected(this.state, false);
                break;
            }
            case 17: {
                this.state.setValue(false);
                break;
            }
            case 18: {
                BuildProfileScreens.setExpanded(this.state, false);
                break;
            }
            case 19: {
                // Indices 19, 20 and 22 move the search state to open, closed and idle.
                this.state.setValue(SearchOpen.INSTANCE);
                break;
            }
            case 20: {
                this.state.setValue(SearchClosed.INSTANCE);
                break;
            }
            case 21: {
                MutableState state = this.state;
                // Inverts the fullscreen flag as read by TaggedDecoder.isMapFullscreen, so false
                // becomes true and true becomes false; index 28 does the same.
                state.setValue(Boolean.valueOf(!TaggedDecoder.isMapFullscreen(state)));
                break;
            }
            case 22: {
                this.state.setValue(SearchIdle.INSTANCE);
                break;
            }
            case 23: {
                this.state.setValue(null);
                break;
            }
            case 24: {
                this.state.setValue(null);
                break;
            }
            case 25: {
                this.state.setValue(false);
                break;
            }
            case 26: {
                // Indices 26 and 27 set and clear a flag through TaggedDecoder.setFlag.
                TaggedDecoder.setFlag(this.state, true);
                break;
            }
            case 27: {
                TaggedDecoder.setFlag(this.state, false);
                break;
            }
            case 28: {
                MutableState state2 = this.state;
                state2.setValue(Boolean.valueOf(!TaggedDecoder.isMapFullscreen(state2)));
                break;
            }
            default: {
                this.state.setValue(true);
                break;
            }
        }

        return Unit.INSTANCE;
    }

    public FollowControlAction(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }
}
