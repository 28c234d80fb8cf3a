# Writes the README's "Left out of the build" section from build/left-out.txt (paths under
# "# reason: ..." headers), grouped by reason and folder. Usage: python3 build/readme-left-out.py
import os
ROOT=os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
import collections,re
lines=open(ROOT+'/build/left-out.txt').read().splitlines()
reason='not yet brought in'
groups=collections.OrderedDict()
for l in lines:
    if l.startswith('# reason:'):
        reason=l[len('# reason:'):].strip(); continue
    l=l.split('#')[0].strip()
    if not l: continue
    d,_,f=l.rpartition('/')
    groups.setdefault(reason,collections.OrderedDict()).setdefault(d,[]).append(f)
out=['## Left out of the build','',
 'The build compiles every file under `src/main/java` except those named in `build/left-out.txt`,',
 'which `build/sources.sh` drops from the copy that Maven compiles. Here they are by reason and folder.','']
for r,dirs in groups.items():
    n=sum(len(v) for v in dirs.values())
    out.append('### %s (%d files)'%(r,n)); out.append('')
    for d,fs in dirs.items():
        out.append('- `%s/`: %s'%(d,', '.join(fs)))
    out.append('')
s=open(ROOT+'/README.md').read()
i=s.find('## Left out of the build')
s=(s[:i] if i>=0 else s.rstrip()+'\n\n')+'\n'.join(out)
open(ROOT+'/README.md','w').write(s)
