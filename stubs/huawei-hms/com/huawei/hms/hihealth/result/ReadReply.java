// Stand-in for the Huawei Health Kit class com.huawei.hms.hihealth.result.ReadReply.
package com.huawei.hms.hihealth.result;

import com.huawei.hms.hihealth.data.SampleSet;

import java.util.List;

/**
 * Returns the list it was built with.
 */
public class ReadReply {
    private final List<SampleSet> sampleSets;

    public ReadReply(List<SampleSet> sampleSets) {
        this.sampleSets = sampleSets;
    }

    public List<SampleSet> getSampleSets() {
        return sampleSets;
    }
}
