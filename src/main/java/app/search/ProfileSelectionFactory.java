/*
 * Creates BuildViewModel instances from the routing and track repositories together with a
 * RoutingProfileStore, whatever class is requested.
 */
package app.search;

import app.data.repo.RoutingRepository;
import app.data.repo.TrackRepository;
import app.ui.CallbackAdapter;

public final class ProfileSelectionFactory implements androidx.lifecycle.z0_2 {
    public final RoutingRepository repository;
    public final TrackRepository session;
    public final RoutingProfileStore profileHolder;

    public ProfileSelectionFactory(RoutingRepository routingRepository, TrackRepository trackRepository, RoutingProfileStore routingProfileStore) {
        this.repository = routingRepository;
        this.session = trackRepository;
        this.profileHolder = routingProfileStore;
    }

    @Override
    public final androidx.lifecycle.x0_2 a(Class cls) {
        // The starting profile is read from profileFlowCopy once for each creation, so later
        // values are not passed this way. The CallbackAdapter carries profileHolder along with the
        // name and signature of RoutingProfileStore.set(String).
        return new BuildViewModel(this.repository, this.session, (String) this.profileHolder.profileFlowCopy.getValue(), new CallbackAdapter(1, this.profileHolder, RoutingProfileStore.class, "set", "set(Ljava/lang/String;)V", 0, 0, 5));
    }
}
